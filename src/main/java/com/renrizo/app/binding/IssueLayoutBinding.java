/*
 * Defines a data-binding base for an issue report form. It holds six public view references fixed
 * at construction and protected fields for the values to bind. Abstract setters are left for a
 * concrete subclass to implement. The getters read the same protected fields, so they return what
 * the subclass stored: getCategory reads mHelpSubCategory, getUser reads mUser, getEmail reads
 * mEmail and getDescription reads mMessage. The ObservableField holders for email and message are
 * returned as the same objects, so callers can read or change the current text through them.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.help.HelpPageDetails;
import com.renrizo.app.help.HelpSubCategory;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.ui.support.help.page.HelpPageCallback;
import com.renrizo.app.ui.support.help.page.attachment.AttachmentListAdapter;

/**
 * Abstract base for the issue report layout binding. HelpPageFragmentBindingImpl holds one as
 * issueLayout and passes it HelpPageDetails. Subclasses implement the setters, and the protected
 * m-fields hold the values they bind.
 */
public abstract class IssueLayoutBinding extends ViewDataBinding {
    public final Button addAttachmentButton;
    public final RecyclerView attachmentsRecyclerView;
    public final EditText emailEditText;
    public final ConstraintLayout reportIssueLayout;
    public final EditText messageEditText;
    public final Button submitButton;
    /**
     * The m-fields start as null and are filled only by subclass setters, so each getter returns
     * null until the matching setter has stored a value.
     */
    protected AttachmentListAdapter mHelpPageEditModel;
    protected Boolean mEnabled;
    protected androidx.databinding.ObservableField<String> mEmail;
    protected androidx.databinding.ObservableField<String> mMessage;
    protected HelpPageDetails mHelpPageDetails;
    protected HelpSubCategory mHelpSubCategory;
    protected HelpPageCallback mPresenter;
    protected User mUser;

    protected IssueLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, RecyclerView recyclerView, EditText titleEditText, TextView textView, ConstraintLayout rootLayout, EditText descriptionEditText, Button sendButton) {
        // _localFieldCount tells ViewDataBinding how many observable local fields the subclass
        // registers for change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        // Only the views a caller needs are kept as public final fields. They are assigned once
        // and never change for the life of the binding.
        this.addAttachmentButton = button;
        this.attachmentsRecyclerView = recyclerView;
        this.emailEditText = titleEditText;
        this.reportIssueLayout = rootLayout;
        this.messageEditText = descriptionEditText;
        this.submitButton = sendButton;
    }

    /**
     * Each setter is abstract, so a concrete subclass decides how the value is stored and when the
     * views are rebound.
     */
    public abstract void setAdapter(AttachmentListAdapter attachmentListAdapter);

    public abstract void setCategory(HelpSubCategory helpSubCategory);

    public abstract void setCallback(HelpPageCallback helpPageCallback);

    public abstract void setEmail(androidx.databinding.ObservableField<String> title);

    /**
     * setLoading takes a boxed Boolean, so a subclass must handle a null argument.
     */
    public abstract void setLoading(Boolean reportIssueAvailable);

    public abstract void setDescription(androidx.databinding.ObservableField<String> description);

    public abstract void setHelpPageDetails(HelpPageDetails helpPageDetails);

    public abstract void setUser(User user);

    public HelpSubCategory getCategory() {
        return mHelpSubCategory;
    }

    public User getUser() {
        return mUser;
    }

    public androidx.databinding.ObservableField<String> getEmail() {
        return mEmail;
    }

    /**
     * getDescription reads mMessage, so a subclass's setDescription must write mMessage for the
     * pair to agree.
     */
    public androidx.databinding.ObservableField<String> getDescription() {
        return mMessage;
    }

}
