/*
 * Binds a Message to a row that shows the sender's avatar, the message content, a relative time
 * and a photo. setMessage sets bit 0x1 and invalidateAll sets 0x2, and both request a rebind.
 * executeBindings takes and clears the bits under the lock, and when either bit is set it reads
 * every field and writes all four views in one pass. No click handling is attached.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Message;
import com.loopeer.android.apps.gofly.util.DateUtil;

public class MessageBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because every bound view is found by its binding tag.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;
    public final SimpleDraweeView avatarImage;
    private final LinearLayout container;
    public final SimpleDraweeView photoImage;
    public final TextView contentText;
    public final TextView timeText;
    private Message message;

    public MessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five views: slot 0 is the container, 1 the avatar, 2 the content, 3 the time and 4 the
        // photo.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatarImage = (SimpleDraweeView) bindings[1];
        this.avatarImage.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.photoImage = (SimpleDraweeView) bindings[4];
        this.photoImage.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x2, replacing both the starting -1 and any pending message bit. 0x2
                // alone passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null message is allowed. executeBindings then gives both images a null URI, sets null
     * content and formats the time from 0.
     */
    public void setMessage(Message message) {
        this.message = message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Typed as CharSequence because the result of getFormatContent is passed straight to
        // setText.
        java.lang.CharSequence messageFormatContent = null;
        java.lang.String messageImage = null;
        java.lang.String messageAccountAvatar = null;
        long messageCreatedAt = 0;
        Account messageAccount = null;
        java.lang.String messageCreatedAtDateUtilFormatRelativeTime = null;
        com.loopeer.android.apps.gofly.model.Message message = this.message;

        // Bit 0x1 (message) or 0x2 (full rebind) recomputes everything. With only one variable
        // there are no finer masks.
        if ((dirtyFlags & 0x3L) != 0) {



                // When message is null, createdAt stays 0 and DateUtil.formatRelativeTime is still
                // called with 0.
                if (message != null) {
                    // read message.formatContent
                    messageFormatContent = message.getFormatContent();
                    // read message.image
                    messageImage = message.image;
                    // read message.account
                    messageAccount = message.account;
                    // read message.createdAt
                    messageCreatedAt = message.createdAt;
                }


                // read DateUtil.formatRelativeTime(message.createdAt)
                messageCreatedAtDateUtilFormatRelativeTime = DateUtil.formatRelativeTime(messageCreatedAt);


                // The avatar needs a second null check because a message may carry no account. In
                // that case the avatar image gets a null URI.
                if (messageAccount != null) {
                    // read message.account.avatar
                    messageAccountAvatar = messageAccount.avatar;
                }
        }

        // Uses the same mask as the read block, so the views are written only with values that
        // were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.avatarImage, messageAccountAvatar);
            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.photoImage, messageImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, messageFormatContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, messageCreatedAtDateUtilFormatRelativeTime);
        }
    }
    public static MessageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for the list_item_message layout and throws otherwise.
        if (!"layout/list_item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageBinding(bindingComponent, view);
    }
}
