/*
 * Binds message rows and wires their avatar and photo clicks to a MessageActionListener. Which
 * click targets are set depends on the message type. The listener starts as the owning activity
 * and can be replaced with setListener.
 */
package com.loopeer.android.apps.gofly.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmebex.ui.adapter.RecyclerAdapter;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.databinding.MessageBinding;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Message;
import com.loopeer.android.apps.gofly.ui.activity.MessageListActivity;

public class MessageAdapter extends RecyclerAdapter<Message> {
    /**
     * The click handlers read this field at click time, not at bind time. A later setListener call
     * therefore also affects rows that are already bound.
     */
    private MessageActionListener listener;

    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }

    public MessageAdapter(MessageListActivity activity) {
        super(activity);
        // The activity is used both as the context and as the initial listener.
        this.listener = activity;
    }

    @Override
    public void bindItem(Message message, int position, RecyclerView.ViewHolder holder) {
        MessageBinding binding = (MessageBinding) ((BindingViewHolder) holder).binding;
        binding.setMessage(message);
        // A reused row still has the listeners of the message it showed before.
        binding.avatarImage.setOnClickListener(null);
        binding.photoImage.setOnClickListener(null);
        // Report messages get no click targets
        if (message.type != Message.REPORT) {
            // Only follow, like and add-label messages get click listeners. A follow gets the avatar
            // only; likes and added labels also get the photo. Any other type gets none.
            if (message.type == Message.FOLLOW) {
                // Example: a FOLLOW message makes only the avatar clickable, which opens that
                // account. A LIKE message also makes the photo open relation_id.
                bindAvatarClick(binding.avatarImage, message.account);
            } else if (message.type == Message.LIKE || message.type == Message.ADD_LABEL) {
                bindAvatarClick(binding.avatarImage, message.account);
                bindRelationClick(binding.photoImage, message.relation_id);
            }
        }
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.list_item_message, parent, false);
        return new BindingViewHolder<>(view);
    }

    private void bindAvatarClick(SimpleDraweeView avatarImage, Account account) {
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes an avatar tap do nothing.
                if (listener != null) {
                    listener.onAccountClick(account);
                }
            }
        });
    }

    private void bindRelationClick(SimpleDraweeView photoImage, String relationId) {
        photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The relation id is captured at bind time, together with this row's message.
                listener.onRelationClick(relationId);
            }
        });
    }

    public interface MessageActionListener {
        void onAccountClick(Account account);

        void onRelationClick(String relationId);
    }
}
