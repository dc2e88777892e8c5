/*
 * Tracks a form of EditTexts, CheckBoxes and RadioGroups and tells the listener whether every
 * attached control is filled in. Each attach method registers this object on the widgets and
 * records them. After that, every text or check change recomputes the combined state and calls
 * onChanged only when the result differs from the previous one. lastStatus starts false, so the
 * first complete state is reported as true, while an incomplete one is not reported at all.
 */
package com.dorsaza.ticketing.iso.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

public class InputControlsWatcher implements TextWatcher, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    static final private String TAG = "InputControlsWatcher";

    public interface OnInputChangedListener {
        void onChanged(boolean isAllFilled);
    }

    private OnInputChangedListener onInputChangedListener;
    private List<EditText> editTextList;
    private List<CheckBox> checkBoxList;
    private List<RadioGroup> radioGroupList;
    /**
     * Holds the last combined result, so repeated changes with the same outcome stay silent.
     */
    private boolean lastStatus;


    public InputControlsWatcher(OnInputChangedListener listener) {
        this.onInputChangedListener = listener;
        editTextList = new ArrayList<EditText>();
        checkBoxList = new ArrayList<CheckBox>();
        radioGroupList = new ArrayList<RadioGroup>();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if(onInputChangedListener != null) {

            // All three lists are checked on any change, whichever widget fired, and an empty list
            // counts as satisfied.
            boolean allfilled = IsAllFilled() && IsAllChecked() && IsRadioChecked();

            if (lastStatus != allfilled) {
                onInputChangedListener.onChanged(allfilled);
            }

            lastStatus = allfilled;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if(onInputChangedListener != null){

            boolean allfilled = IsAllFilled() && IsAllChecked() && IsRadioChecked();

            if (lastStatus != allfilled) {
                onInputChangedListener.onChanged(allfilled);
            }

            lastStatus = allfilled;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if(onInputChangedListener != null){
            boolean allfilled = IsAllFilled() && IsAllChecked() && IsRadioChecked();
            if (lastStatus != allfilled) {
                onInputChangedListener.onChanged(allfilled);
            }

            lastStatus = allfilled;
        }
    }

    private boolean IsAllFilled() {

        for (EditText text : editTextList) {
            if (TextUtils.isEmpty(text.getText()))
                return false;
        }

        return true;
    }

    private boolean IsAllChecked() {

        for (CheckBox box : checkBoxList) {
            if (!box.isChecked())
                return false;
        }

        return true;
    }

    private boolean IsRadioChecked() {

        for(RadioGroup group : radioGroupList){
            // getCheckedRadioButtonId returns -1 when nothing is selected, so any id below 1
            // counts as unselected.
            if(group.getCheckedRadioButtonId() < 1)
                return false;
        }

        return true;
    }

    public void attachTextChangedListener(EditText... items) {

        for(EditText item:items){
            item.addTextChangedListener(this);
            editTextList.add(item);
        }
    }

    public void attachCheckedChangedListener(CheckBox... items) {

        for(CheckBox item:items){
            // setOnCheckedChangeListener replaces any listener already on the box, and the same
            // holds for the radio groups below, whereas addTextChangedListener adds one.
            item.setOnCheckedChangeListener(this);
            checkBoxList.add(item);
        }
    }

    public void attachCheckedChangedListener(RadioGroup... items) {

        for(RadioGroup item:items){
            item.setOnCheckedChangeListener(this);
            radioGroupList.add(item);
        }
    }

}
