/*
 * A LinearLayout that shows one inflated row per attachment and keeps attachmentList in step with
 * those rows. addAttachment adds both the model and its row, and a row's delete icon removes both.
 * Tapping a row passes that attachment's path, name and type to the registered
 * OnitemClickListener, if one is set. getAttachmentList returns the live internal list rather than
 * a snapshot.
 */
package com.dorsaza.ticketing.iso.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.Attachment;
import com.dorsaza.ticketing.iso.utils.ContextUtil;
import com.dorsaza.ticketing.iso.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class AttachmentLayout extends LinearLayout {

    /**
     * The list holds the models in the order they were added, and its entries match the rows still
     * on screen.
     */
    private List<Attachment> attachmentList;

    public AttachmentLayout(Context context) {
        super(context);
        initialize();
    }

    public AttachmentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public AttachmentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        attachmentList = new ArrayList<>();
    }

    /**
     * PHOTO_TYPE forces the photo icon and FILE_TYPE forces the file icon. Any other value picks
     * the icon by whether the file type contains "image", and a null type gets no icon.
     * VIEW_TYPE hides size and delete, so such rows cannot be removed from this view.
     */
    public void addAttachment(final Attachment attachment, int attachmentType) {
        // The row is inflated with no parent, so the layout_* attributes on its root are ignored,
        // and addView gives it this layout's default params.
        final View itemAttachment = inflate(getContext(), R.layout.item_attachment, null);
        TextView tvFileName = (TextView) itemAttachment.findViewById(R.id.tvFileName);
        TextView tvFileSize = (TextView) itemAttachment.findViewById(R.id.tvFileSize);
        AppCompatImageView ivDelete = (AppCompatImageView) itemAttachment.findViewById(R.id.ivDelete);
        itemAttachment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the row is clicked, so a listener set after rows were
                // added still gets those clicks.
                if (onitemClickListener != null)
                    onitemClickListener.onItemClick(attachment.getFilePath(), attachment.getFileName(), attachment.getFileType());
            }
        });
        tvFileName.setText(attachment.getFileName());
        if (attachmentType == Attachment.PHOTO_TYPE) {
            tvFileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_photo_black_24dp, 0, 0, 0);
        } else if (attachmentType == Attachment.FILE_TYPE) {
            tvFileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_attach_file_black_24dp, 0, 0, 0);
        } else if (attachment.getFileType() != null) {
            if (attachment.getFileType().contains("image")) {
                tvFileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_photo_black_24dp, 0, 0, 0);
            } else {
                tvFileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_attach_file_black_24dp, 0, 0, 0);
            }
        }
        // The tint is applied even when no icon was set, for example a null file type with a
        // non-forced attachmentType.
        ContextUtil.setDrawablesTint(getContext(), tvFileName, R.color.colorPrimary);
        if (attachmentType == Attachment.VIEW_TYPE) {
            tvFileSize.setVisibility(GONE);
            ivDelete.setVisibility(GONE);
        } else {
            tvFileSize.setVisibility(VISIBLE);
            tvFileSize.setText(FileUtil.getReadableSize(attachment.getFileSize()));
            ivDelete.setVisibility(VISIBLE);
            ivDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index is looked up when the icon is clicked, so it reflects rows removed
                    // earlier; it is only shown in the toast.
                    int removeIndex = indexOfChild(itemAttachment);
                    Toast.makeText(getContext(), "delete index: " + removeIndex, Toast.LENGTH_SHORT).show();
                    // The model is removed by object rather than by the row's index, so list and
                    // row positions do not need to line up.
                    attachmentList.remove(attachment);
                    removeView(itemAttachment);
                }
            });
        }
        // The model and its row are added together, which keeps list order the same as row order.
        attachmentList.add(attachment);
        addView(itemAttachment);
    }

    /**
     * This is the live list: a caller that adds to it or removes from it makes it disagree with
     * the rows on screen.
     */
    public List<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public interface OnitemClickListener {
        void onItemClick(String filePath, String fileName, String fileType);
    }

    private OnitemClickListener onitemClickListener;

    public OnitemClickListener getOnitemClickListener() {
        return onitemClickListener;
    }

    public void setOnitemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }
}
