/*
 * Base fragment for screens hosted by a BaseActivity. Most methods pass straight through to the
 * host via getBaseActivity, which casts getActivity, so they only work while the fragment is
 * attached to a BaseActivity. It also forwards events upward through OnFragmentInteractionListener
 * when the host implements it. It fills RadioGroups with buttons whose Integer tags checkItem
 * later uses to preselect and highlight entries.
 */
package com.dorsaza.ticketing.iso.persistence;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorsaza.ticketing.iso.R;
import com.dorsaza.ticketing.iso.models.Category;
import com.dorsaza.ticketing.iso.models.Contact;
import com.dorsaza.ticketing.iso.models.IssueClass;
import com.dorsaza.ticketing.iso.models.TicketStatus;
import com.dorsaza.ticketing.iso.models.User;
import com.dorsaza.ticketing.iso.models.ValuePair;
import com.dorsaza.ticketing.iso.services.ITicketService;
import com.dorsaza.ticketing.iso.utils.ContextUtil;
import com.dorsaza.ticketing.iso.widgets.CircularProgressLayout;

import java.io.File;
import java.util.List;
import java.util.Map;

public class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";

    /**
     * Set only while attached and only if the host implements the interface; null otherwise, which
     * makes interact a no-op.
     */
    private OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri, Object data);
    }

    /**
     * A null uri is allowed: it is then not logged, but it is still handed to the listener
     * together with the data object.
     */
    public void interact(Uri uri, Object object) {

        if (mListener != null) {
            if (uri != null) {
                // The query part is stripped before logging, so only the scheme, authority and
                // path appear in the log.
                Log.d(TAG, "interact - uri: " + uri.buildUpon().clearQuery().build());
            }

            mListener.onFragmentInteraction(uri, object);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener is still accepted; interactions are then
        // dropped silently.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity after it is detached.
        mListener = null;
    }

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException if the host is not a BaseActivity, and returns null before
        // attach or after detach, so every delegating method below needs an attached BaseActivity
        // host.
        return (BaseActivity)getActivity();
    }

    public int replaceFragmentFromRight(BaseFragment fragment, boolean useCurrentAsTag) {
        // The tag is the calling fragment's own simple class name; for example, a subclass named
        // TicketListFragment passes "TicketListFragment", and it is used only when useCurrentAsTag
        // is true.
        String tag = this.getClass().getSimpleName();
        if (useCurrentAsTag) {
            return getBaseActivity().replaceFragmentFromRight(tag, fragment);
        }else {
            return getBaseActivity().replaceFragmentFromRight(fragment);
        }
    }

    public void showSoftKeyboard(View view) {

        getBaseActivity().showSoftKeyboard(view);

        // Forces the keyboard open, where the host's implicit request may be ignored; it never
        // hides a keyboard the host call above already showed.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);

    }

    protected void hideSoftKeyboard() {
        getBaseActivity().hideSoftKeyboard();
    }

    public void showResult(final String msg) {
        getBaseActivity().showResult(msg);
    }

    public void showToast(final String msg) {
        getBaseActivity().showToast(msg);
    }

    protected ITicketService getTicketService() {
        return getBaseActivity().getTicketService();
    }

    protected ITicketService getTicketServiceWithoutProgress() {
        return getBaseActivity().getTicketServiceWithoutProgress();
    }

    /**
     * Same as the four-argument form with fontID 0, which skips the highlight step.
     */
    protected void checkItem(RadioGroup rgCategory, int checkID, Button button) {
        checkItem(rgCategory, checkID, button, 0);
    }

    /**
     * Only buttons that carry an Integer tag equal to checkID are found, as the Map-based adders
     * set; buttons from addItems(List) have no tag and are never matched.
     */
    protected void checkItem(RadioGroup rgCategory, int checkID, Button button, int fontID) {

        Log.d(TAG, "checkItem - code: " + checkID);
        // IDs of zero or below mean nothing to preselect; the button then keeps its current
        // enabled state, and it is enabled only when a matching radio button is found and checked.
        if (checkID > 0) {
            // Integer.valueOf gives an Integer that equals the Integer tags set by the adders;
            // findViewWithTag searches the group's children as well as the group itself.
            View categoryView = rgCategory.findViewWithTag(Integer.valueOf(checkID));
            if (categoryView != null) {
                ((RadioButton) categoryView).setChecked(true);
                button.setEnabled(true);
            }
        }

        // fontID marks one more entry in bold italic, whichever entry is checked; passing a null
        // typeface keeps the default font family.
        if (fontID > 0) {
            View fontView = rgCategory.findViewWithTag(Integer.valueOf(fontID));
            if (fontView != null) {
                ((RadioButton) fontView).setTypeface(null, Typeface.BOLD_ITALIC);
            }
        }
    }

    /**
     * Adds one full-width radio button per string, in list order and with no tag, so these entries
     * can be read back only by their text.
     */
    protected void addItems(RadioGroup radioGroupList, List<String> list) {

        if (list != null) {
            // Padding is computed once per call and applied to all four sides of every button.
            int padding = ContextUtil.getPixelValue(getContext(), 14f);
            for (String code : list) {
                // add category radio button
                RadioButton categoryButton = new AppCompatRadioButton(getContext());
                categoryButton.setText(code);
                categoryButton.setPadding(padding, padding, padding, padding);
                categoryButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                radioGroupList.addView(categoryButton);
            }
        }
    }

    /**
     * Each map key becomes the button's Integer tag, so checkItem can select it by that key;
     * buttons appear in the map's iteration order, which depends on the Map implementation passed
     * in.
     */
    protected void addIssueClassItems(RadioGroup radioGroupList, Map<Integer, IssueClass> list) {

        if (list != null) {
            int padding = ContextUtil.getPixelValue(getContext(), 14f);
            for (Map.Entry<Integer, IssueClass> entry : list.entrySet()) {
                // add category radio button
                RadioButton categoryButton = new AppCompatRadioButton(getContext());
                categoryButton.setTag(entry.getKey());
                categoryButton.setText(entry.getValue().getName());
                categoryButton.setPadding(padding, padding, padding, padding);
                categoryButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                radioGroupList.addView(categoryButton);
            }
        }
    }

    /**
     * Same layout as addIssueClassItems, with the Category name as text and its key as tag.
     */
    protected void addCategoryItems(RadioGroup radioGroupList, Map<Integer, Category> list) {

        if (list != null) {
            int padding = ContextUtil.getPixelValue(getContext(), 14f);
            for (Map.Entry<Integer, Category> entry : list.entrySet()) {
                // add category radio button
                RadioButton categoryButton = new AppCompatRadioButton(getContext());
                categoryButton.setTag(entry.getKey());
                categoryButton.setText(entry.getValue().getName());
                categoryButton.setPadding(padding, padding, padding, padding);
                categoryButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                radioGroupList.addView(categoryButton);
            }
        }
    }

    /**
     * Like addCategoryItems, but the map value itself is the button text.
     */
    protected void addItems(RadioGroup radioGroupList, Map<Integer, String> list) {

        if (list != null) {
            int padding = ContextUtil.getPixelValue(getContext(), 14f);
            for (Map.Entry<Integer, String> entry : list.entrySet()) {
                // add category radio button
                RadioButton categoryButton = new AppCompatRadioButton(getContext());
                categoryButton.setTag(entry.getKey());
                categoryButton.setText(entry.getValue());
                categoryButton.setPadding(padding, padding, padding, padding);
                categoryButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                radioGroupList.addView(categoryButton);
            }
        }
    }

    /**
     * Besides the key tag, each button stores the pair's code under R.id.dept_code; the keyed tag
     * lives in a separate slot, so setting both keeps both readable.
     */
    protected void addItemsWithPair(RadioGroup radioGroupList, Map<Integer, ValuePair> list) {

        if (list != null) {
            int padding = ContextUtil.getPixelValue(getContext(), 14f);
            for (Integer key : list.keySet()) {
                // add category radio button
                final ValuePair pair = list.get(key);
                RadioButton categoryButton = new AppCompatRadioButton(getContext());
                categoryButton.setTag(key);
                categoryButton.setText(pair.getName());
                categoryButton.setTag(R.id.dept_code, pair.getCode());
                categoryButton.setPadding(padding, padding, padding, padding);
                categoryButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                radioGroupList.addView(categoryButton);
                Log.d(TAG, "addItemsWithPair - key: " + key + ", value: " + pair.getName() + ", dept_code: " + pair.getCode());
            }
        }
    }

    /**
     * The preference, user data and contact list operations below are handled entirely by the host
     * activity.
     */
    protected String getPreference(final String key) {
        return getBaseActivity().getPreference(key);
    }

    protected void savePreference(final String key, final String value) {
        getBaseActivity().savePreference(key, value);
    }

    protected User getUserPrefs() {
        return getBaseActivity().getUserPrefs();
    }

    protected void saveUserPrefs(final User user) {
        getBaseActivity().saveUserPrefs(user);
    }

    protected void clearPreferences() {
        getBaseActivity().clearPreferences();
    }

    protected List<Contact> getContactList() {
        return getBaseActivity().getContactList();
    }

    protected void updateContact(final Contact c) {
        getBaseActivity().updateContact(c);
    }

    protected void overwriteContact(final Contact c) {
        getBaseActivity().overwriteContact(c);
    }

    protected void saveContactList(final List<Contact> contacts) {
        getBaseActivity().saveContactList(contacts);
    }

    protected void addContactList(final Contact contact) {
        getBaseActivity().addContactList(contact);
    }

    protected void deleteContactList(final int position) {
        getBaseActivity().deleteContactList(position);
    }

    /**
     * The keyboard is hidden before the back press so it does not stay open over the screen shown
     * next.
     */
    protected void goBack() {
        hideSoftKeyboard();
        getBaseActivity().onBackPressed();
    }

    public void moveToActivity(Intent intent) {
        getBaseActivity().moveToActivity(intent);
    }

    public void setNavigation(int resId, View.OnClickListener listener) {
        getBaseActivity().setNavigation(resId, listener);
    }

    public void setNavigation(int resId) {
        getBaseActivity().setNavigation(resId);
    }

    protected void finishOK() {
        getBaseActivity().finishOK();
    }

    public void setBackArrow(final View.OnClickListener listener) {
        getBaseActivity().animateToBackArrow(listener);
    }

    public void setBurger() {
        getBaseActivity().animateToBurger();
    }

    public void runUITask(Runnable runnable) {
        getBaseActivity().runUITask(runnable);
    }

    public void setAppbarTitle(String title) {
        getBaseActivity().setAppbarTitle(title);
    }

    public boolean isPINCodeEnabled() {
        return getBaseActivity().isPINCodeEnabled();
    }

    public boolean isFingerprintEnabled() {
        return getBaseActivity().isFingerprintEnabled();
    }

    public boolean isFingerprintSuppoted() {
        return getBaseActivity().isFingerprintSuppoted();
    }

    public void addPhotoToGallery(File photoFile) {
        getBaseActivity().addPhotoToGallery(photoFile);
    }

    public void goToDial(Uri number) {
        getBaseActivity().goToDial(number);
    }

    public void goTicketPage(final TicketStatus status) {
        getBaseActivity().goTicketPage(status);
    }

    public CircularProgressLayout getProgressView() {
        return getBaseActivity().getProgressView();
    }
}
