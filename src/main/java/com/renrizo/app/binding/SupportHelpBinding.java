/*
 * Binds the help-page issue form: an email field, a message field, add-attachment and submit
 * buttons, and the report-issue container with its group. Each setter stores a value, sets one bit
 * in dirtyFlags and requests a rebind, while observable fields registered in slots 0 to 2 set
 * their bits through onFieldChange. executeBindings then takes a snapshot of the bits and
 * refreshes only the views whose masks intersect them. Two text watchers push typed text back into
 * the email and message fields, and two click listeners route into onItemClick, which forwards to
 * the HelpPageCallback.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.ui.click.ItemClickListener;
import com.renrizo.app.help.HelpPageDetails;
import com.renrizo.app.help.HelpSubCategory;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.ui.support.help.ButtonStateUtils;
import com.renrizo.app.ui.support.help.page.HelpPageCallback;
import com.renrizo.app.ui.support.help.page.attachment.AttachmentListAdapter;
import com.renrizo.app.uicore.ViewBindingAdapters;

public class SupportHelpBinding extends IssueLayoutBinding implements ItemClickListener.Callback {

    /**
     * There are no included layouts, so mapBindings has none to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the two views found by id rather than by tag to slots 6 and 7 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_text_view, 6);
        sViewsWithIds.put(R.id.attachments_recycler_view, 7);
    }

    @NonNull
    private final Group group;

    /**
     * The numbers 1 and 2 match the cases in onItemClick: 1 calls onDetailsCleared and 2 reports
     * the issue.
     */
    private final View.OnClickListener backClickListener = new ItemClickListener(this, 1);
    private final View.OnClickListener submitClickListener = new ItemClickListener(this, 2);

    // Bit mask of the bindings that still have to be applied
    private long dirtyFlags = -1L;

    // Writes the typed email text back into the bound field
    private InverseBindingListener firstTextWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            String editEmail = TextViewBindingAdapter.getTextString(SupportHelpBinding.this.emailEditText);

            // When mEmail is null the typed text is dropped; nothing is stored until setEmail
            // supplies a field.
            ObservableField<String> email = mEmail;
            boolean emailRequestSet = email != null;
            if (emailRequestSet) {
                email.set(editEmail);
            }
        }
    };

    // Writes the typed message text back into the bound field
    private InverseBindingListener secondTextWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            String editPwd = TextViewBindingAdapter.getTextString(SupportHelpBinding.this.messageEditText);

            // When mMessage is null the typed message is dropped, just as the email watcher drops
            // its text.
            ObservableField<String> pwd = mMessage;
            boolean passwordSet = pwd != null;
            if (passwordSet) {
                pwd.set(editPwd);
            }
        }
    };

    public SupportHelpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are used: indices 0 to 5 come from tagged views in the layout, and 6 and 7
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SupportHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching the registrations at ids 0 (email), 1
        // (addEnabled) and 2 (message); each array index is cast to the view type the base
        // constructor expects.
        super(bindingComponent, root, 3
                , (Button) bindings[4]
                , (RecyclerView) bindings[7]
                , (EditText) bindings[1]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (EditText) bindings[2]
                , (Button) bindings[5]
        );
        // Clears the tags of the mapped views once the bindings array has been built.
        this.addAttachmentButton.setTag(null);
        this.emailEditText.setTag(null);
        this.reportIssueLayout.setTag(null);
        // group, at index 3, is the one view kept in this class rather than in the base class.
        this.group = (Group) bindings[3];
        this.group.setTag(null);
        this.messageEditText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x200, so the first executeBindings pass refreshes every view and attaches the
        // listeners and watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters and executeBindings, so a bit set concurrently is seen
        // here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 appears in every mask that executeBindings tests, so assigning it alone rather
            // than OR-ing still marks every view for refresh.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is email, 1 is the adapter's
        // addEnabled and 2 is message. An unknown slot returns false, so no rebind is triggered.
        switch (localFieldId) {
            case 0:
                return onChangeEmail((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeObservableBoolean((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeConfirmEmail((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeObservableBoolean(ObservableBoolean ObservableBoolean, int fieldId) {
        // fieldId 0 is the whole-object change id that ObservableBoolean and ObservableField
        // report on set; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmail(ObservableField<String> Email, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConfirmEmail(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives mid-pass sets bits that
        // survive into the next pass instead of being wiped.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        ObservableBoolean addEnabled = null;
        ObservableField<String> Email = mEmail;
        boolean buttonsEnabled = false;
        Boolean enabled = mEnabled;
        HelpPageDetails helpPageDetails = mHelpPageDetails;
        int reportIssueVisibility = 0;
        String emailError = null;
        int addAttachmentVisibility = 0;
        String emailLiveData = null;
        String hintText = null;
        String confirmEmailLiveData = null;
        boolean flowStateisNotLoggedIn = false;
        AttachmentListAdapter helpPageEditModel = mHelpPageEditModel;
        int emailVisibility = 0;
        User flowState = mUser;
        ObservableField<String> confirmEmail = mMessage;

        // 0x295 combines invalidate-all (0x200), user (0x80), loading (0x10), message (0x4) and
        // email (0x1), the inputs of the submit-button check at the end.
        long flowStateisNotLoggedInanything = dirtyFlagsLocal & 0x295L;
        if (flowStateisNotLoggedInanything != 0) {
            if (Email != null) {
                emailLiveData = Email.get();
            }
            // A null mUser drives the email field: it is shown, validated with
            // R.string.email_reg_ex and passed to the submit check. A non-null user hides it and
            // yields a null hint and a null error.
            boolean flowStateisNotLoggedInTemp = flowState == null;
            if (flowStateisNotLoggedInanything != 0) {
                dirtyFlagsLocal |= flowStateisNotLoggedInTemp ? 0x800L : 0x400L;
            }
            if ((dirtyFlagsLocal & 0x280L) != 0) {
                dirtyFlagsLocal |= flowStateisNotLoggedInTemp ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlagsLocal & 0x281L) != 0) {
                dirtyFlagsLocal |= flowStateisNotLoggedInTemp ? 0x20000L : 0x10000L;
            }

            if (confirmEmail != null) {
                confirmEmailLiveData = confirmEmail.get();
            }

            hintText = flowStateisNotLoggedInTemp ? submitButton.getResources().getString(R.string.email_reg_ex) : null;

            // Visibility depends only on the user, so it is recomputed under mask 0x280, which is
            // invalidate-all plus user.
            if ((dirtyFlagsLocal & 0x280L) != 0) {
                emailVisibility = flowStateisNotLoggedInTemp ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Mask 0x281 adds the email bit, because the validation state also needs the current
            // email text.
            if ((dirtyFlagsLocal & 0x281L) != 0) {
                emailError = flowStateisNotLoggedInTemp ? emailEditText.getResources().getString(R.string.email_reg_ex) : null;
            }
        }

        // 0x2d7 covers both masks that later read buttonsEnabled (0x252 and 0x295), so the value
        // is computed whenever it is used; safeUnbox turns a null mEnabled into false.
        long enabledanything = dirtyFlagsLocal & 0x2d7L;
        if (enabledanything != 0) {
            buttonsEnabled = safeUnbox(enabled);
        }
        // 0x220 is invalidate-all plus help details; null details leave both flags false, which
        // hides both the report layout and the group.
        long helpPageDetailsanything = dirtyFlagsLocal & 0x220L;
        if (helpPageDetailsanything != 0) {

            boolean helpPageDetailsisAddAttachmentAllowed = false;
            boolean helpPageDetailsisReportIssueAvailable = false;
            if (helpPageDetails != null) {
                helpPageDetailsisAddAttachmentAllowed = helpPageDetails.isAddAttachmentAllowed();
                helpPageDetailsisReportIssueAvailable = helpPageDetails.isReportIssueAvailable();
            }
            if (helpPageDetailsanything != 0) {
                if (helpPageDetailsisAddAttachmentAllowed) {
                    dirtyFlagsLocal |= 0x80000L;
                } else {
                    dirtyFlagsLocal |= 0x40000L;
                }
            }
            if ((dirtyFlagsLocal & 0x220L) != 0) {
                if (helpPageDetailsisReportIssueAvailable) {
                    dirtyFlagsLocal |= 0x2000L;
                } else {
                    dirtyFlagsLocal |= 0x1000L;
                }
            }

            // For example, details with report available but attachments not allowed make
            // reportIssueLayout VISIBLE and group GONE.
            reportIssueVisibility = helpPageDetailsisReportIssueAvailable ? android.view.View.VISIBLE : android.view.View.GONE;
            addAttachmentVisibility = helpPageDetailsisAddAttachmentAllowed ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // 0x252 is invalidate-all, adapter (0x40), loading (0x10) and addEnabled (0x2), the inputs
        // of the add-attachment button state.
        long helpPageEditModeanything = dirtyFlagsLocal & 0x252L;
        if (helpPageEditModeanything != 0) {
            if (helpPageEditModel != null) {
                addEnabled = helpPageEditModel.getAddEnabled();
            }
            // Moves the slot 1 registration to the current adapter's observable, or clears it when
            // that is null, so later toggles set bit 0x2.
            updateRegistration(1, addEnabled);

            if (addEnabled != null) {
                // flowStateisNotLoggedIn holds addEnabled's value here, and stays false when the
                // adapter or its observable is null.
                flowStateisNotLoggedIn = addEnabled.get();
            }
        }

        // The listeners and watchers never change, so they are attached only on a full pass.
        if ((dirtyFlagsLocal & 0x200L) != 0) {
            this.addAttachmentButton.setOnClickListener(backClickListener);

            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, firstTextWatcher);

            TextViewBindingAdapter.setTextWatcher(this.messageEditText, null, null, null, secondTextWatcher);

            this.submitButton.setOnClickListener(submitClickListener);
        }
        if (helpPageEditModeanything != 0) {
            // For example, setLoading(true) sets 0x10, which meets 0x252 and 0x295 but not 0x280,
            // so both buttons are re-evaluated while the email visibility is left unchanged.
            ButtonStateUtils.setButtonState(this.addAttachmentButton, flowStateisNotLoggedIn, buttonsEnabled);
        }
        if ((dirtyFlagsLocal & 0x280L) != 0) {
            this.emailEditText.setVisibility(emailVisibility);
        }
        if ((dirtyFlagsLocal & 0x281L) != 0) {
            ViewBindingAdapters.setValidationState(this.emailEditText, emailLiveData, emailError);
        }
        if ((dirtyFlagsLocal & 0x220L) != 0) {
            this.reportIssueLayout.setVisibility(reportIssueVisibility);
            this.group.setVisibility(addAttachmentVisibility);
        }
        if ((dirtyFlagsLocal & 0x204L) != 0) {
            // The message is validated against R.string.help_message_reg_ex whenever the message
            // field or invalidate-all bit is set.
            ViewBindingAdapters.setValidationState(this.messageEditText, confirmEmailLiveData, this.messageEditText.getResources().getString(R.string.help_message_reg_ex));
        }
        if ((dirtyFlagsLocal & 0x295L) != 0) {
            // Combines email text, hint, message text, the message pattern and buttonsEnabled to
            // set the submit button's state.
            ButtonStateUtils.validateAndUpdateButton(this.submitButton, emailLiveData, hintText, confirmEmailLiveData, this.submitButton.getResources().getString(R.string.help_message_reg_ex), buttonsEnabled);
        }
    }

    @Override
    public final void onItemClick(int itemType, android.view.View view) {
        // itemType 1 and 2 come from the two listeners created in the fields; any other value does
        // nothing.
        switch (itemType) {
            case 1: {

                // Reached from the add-attachment button, which is wired to backClickListener.
                HelpPageCallback support = mPresenter;
                boolean supportnotfound =
                        (support != null);
                if (supportnotfound) {
                    support.onDetailsCleared();
                }
                break;
            }
            case 2: {

                HelpPageCallback support = mPresenter;
                HelpSubCategory helpContact = mHelpSubCategory;
                ObservableField<String> Email = mEmail;
                ObservableField<String> confirmEmail = mMessage;
                HelpPageDetails helpPageDetails = mHelpPageDetails;

                boolean methodRequestSupportSupportNull = support != null;
                boolean emailRequestSet = Email != null;
                String email;
                String confirmSet;
                // Reports only when the callback, the email field and the message field are all
                // non-null; helpPageDetails and the category may be null.
                if (methodRequestSupportSupportNull && emailRequestSet) {
                    email = Email.get();
                    boolean confirmEmailRequestSet = confirmEmail != null;
                    if (confirmEmailRequestSet) {
                        confirmSet = confirmEmail.get();

                        support.onIssueReported(helpPageDetails, helpContact, email, confirmSet);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setAdapter(@Nullable AttachmentListAdapter helpPageEditModel) {
        // Like every setter, this stores the value, sets its bit, notifies its property id and
        // requests a rebind; 0x40 feeds mask 0x252.
        this.mHelpPageEditModel = helpPageEditModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setCategory(@Nullable HelpSubCategory helpContact) {
        // 0x8 appears in no executeBindings mask, so the category is used only when the submit
        // click reads it.
        this.mHelpSubCategory = helpContact;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable HelpPageCallback presenter) {
        // 0x100 is in no executeBindings mask either; the callback is read only when a click
        // happens.
        this.mPresenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setEmail(@Nullable ObservableField<String> Email) {
        // Registering before storing moves the observer from the previous field to the new one, so
        // edits of the new field set 0x1.
        updateRegistration(0, Email);
        this.mEmail = Email;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable Boolean enabled) {
        // mEnabled feeds buttonsEnabled, and bit 0x10 re-evaluates both button states.
        this.mEnabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable ObservableField<String> confirmEmail) {
        // Slot 2 observes the message field, so later edits set 0x4 and rerun the message
        // validation.
        updateRegistration(2, confirmEmail);
        this.mMessage = confirmEmail;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setHelpPageDetails(@Nullable HelpPageDetails helpPageDetails) {
        // Bit 0x20 falls only in mask 0x220, which covers the report layout and the group
        // visibility.
        this.mHelpPageDetails = helpPageDetails;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable User flowState) {
        // Bit 0x80 reaches the email visibility, the email validation and the submit check.
        this.mUser = flowState;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

}
