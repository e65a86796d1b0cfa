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
 * Abstract base for the issue report layout binding. HelpPageFragmentBinding2 holds one as
 * helpPager and passes it HelpPageDetails. Subclasses implement the setters, and the protected
 * m-fields hold the values they bind.
 */
public abstract class IssueLayoutBinding extends ViewDataBinding {
    public final Button button;
    public final RecyclerView recyclerView;
    public final EditText titleEditText;
    public final ConstraintLayout rootLayout;
    public final EditText descriptionEditText;
    public final Button sendButton;
    protected AttachmentListAdapter mAttachmentListAdapter;
    protected Boolean mReportIssueAvailable;
    protected androidx.databinding.ObservableField<String> mTitle;
    protected androidx.databinding.ObservableField<String> mDescription;
    protected HelpPageDetails mHelpPageDetails;
    protected HelpSubCategory mHelpSubCategory;
    protected HelpPageCallback mHelpPageCallback;
    protected User mUser;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observed fields. Only six of
     * the views are kept as public fields.
     */
    protected IssueLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, RecyclerView recyclerView, EditText titleEditText, TextView textView, ConstraintLayout rootLayout, EditText descriptionEditText, Button sendButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.titleEditText = titleEditText;
        this.rootLayout = rootLayout;
        this.descriptionEditText = descriptionEditText;
        this.sendButton = sendButton;
    }

    public abstract void setAttachmentListAdapter(AttachmentListAdapter attachmentListAdapter);

    public abstract void setHelpSubCategory(HelpSubCategory helpSubCategory);

    public abstract void setHelpPageCallback(HelpPageCallback helpPageCallback);

    public abstract void setTitle(androidx.databinding.ObservableField<String> title);

    public abstract void setReportIssueAvailable(Boolean reportIssueAvailable);

    public abstract void setDescription(androidx.databinding.ObservableField<String> description);

    public abstract void setHelpPageDetails(HelpPageDetails helpPageDetails);

    public abstract void setUser(User user);

}
