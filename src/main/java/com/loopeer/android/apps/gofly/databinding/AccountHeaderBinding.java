/*
 * Binds an Account and an AccountHeaderListener to a header layout that holds an avatar, a
 * nickname, four count texts and five clickable views. Each setter stores its value, sets a dirty
 * bit and requests a rebind. executeBindings then takes and clears those bits under the lock and
 * updates only the views whose inputs changed. Text and avatar are refreshed when the account bit
 * or the full-rebind bit is set, while click listeners are attached only on a full rebind. Clicks
 * come back through _internalCallbackOnClick, which reads the current listener at click time, so
 * changing the listener needs no view update.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.ui.adapter.AccountHeaderListener;

public class AccountHeaderBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view id R.id.text to slot 8 of the bindings array, so the empty-text view is found
     * by its id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 8);
    }

    /**
     * Bit 0x1 marks a listener change, 0x2 an account change and 0x4 a full rebind. The starting
     * value -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final SimpleDraweeView avatarImage;
    private AccountHeaderListener listener;
    private Account account;
    public final LinearLayout headerLayout;
    public final TextView fansCount;
    public final TextView followCount;
    public final TextView labelText;
    private final TextView nicknameText;
    public final LinearLayout personalInfoLayout;
    public final TextView sportText;
    public final TextView emptyText;
    /**
     * Each callback carries a source id that picks a branch in _internalCallbackOnClick:
     * mCallback1 is id 5 on fansCount, mCallback2 is id 4 on followCount, mCallback3 is id 3 on
     * labelText, mCallback4 is id 2 on sportText and mCallback5 is id 1 on personalInfoLayout.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;

    public AccountHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's 9 views into an array, where slots 0 to 7 come from the layout's
        // binding tags and slot 8 comes from sViewsWithIds. The setTag(null) calls that follow
        // clear the tag each view was located by.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.avatarImage = (SimpleDraweeView) bindings[2];
        this.avatarImage.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.fansCount = (TextView) bindings[7];
        this.fansCount.setTag(null);
        this.followCount = (TextView) bindings[6];
        this.followCount.setTag(null);
        this.labelText = (TextView) bindings[5];
        this.labelText.setTag(null);
        this.personalInfoLayout = (LinearLayout) bindings[1];
        this.personalInfoLayout.setTag(null);
        this.sportText = (TextView) bindings[4];
        this.sportText.setTag(null);
        this.nicknameText = (TextView) bindings[3];
        this.nicknameText.setTag(null);
        this.emptyText = (TextView) bindings[8];
        setRootTag(root);
        this.mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and attaches all
        // the click listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so any pending listener or account bits are dropped.
                // The 0x4 bit alone still passes every mask that executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not yet applied a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only bit 0x1, which no view update in executeBindings tests on its own. The click
     * handlers read this field when clicked, so a new listener takes effect without a redraw.
     */
    public void setListener(AccountHeaderListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next executeBindings recompute the avatar, the nickname and all four count
     * strings.
     */
    public void setAccount(Account account) {
        this.account = account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means that a setter called during binding
        // sets fresh bits and triggers another rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountNickname = null;
        int accountFollowCount = 0;
        java.lang.String accountAvatar = null;
        java.lang.String accountFollowCountAndroidStringAccountFollowFollowCount = null;
        java.lang.String accountFanCountAndroidStringAccountFansFanCount = null;
        int accountFanCount = 0;
        int accountSportCount = 0;
        java.lang.String accountSportCountAndroidStringAccountSportSportCount = null;
        int accountLabelCount = 0;
        java.lang.String accountLabelCountAndroidStringAccountLabelLabelCount = null;
        com.loopeer.android.apps.gofly.ui.adapter.AccountHeaderListener listener = this.listener;
        Account account = this.account;

        // Runs when the account changed (0x2) or on a full rebind (0x4). For example, after
        // setListener alone the flags are 0x1, and 0x1 & 0x6 is 0, so nothing here is recomputed.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null account skips every read, so the counts stay 0 and the nickname and
                // avatar stay null. Each count string is still formatted through getString, with 0
                // as its argument.
                if (account != null) {
                    // read account.nickname
                    accountNickname = account.getNickname();
                    // read account.followCount
                    accountFollowCount = account.followCount;
                    // read account.avatar
                    accountAvatar = account.avatar;
                    // read account.fanCount
                    accountFanCount = account.fanCount;
                    // read account.sportCount
                    accountSportCount = account.sportCount;
                    // read account.labelCount
                    accountLabelCount = account.labelCount;
                }


                // read @string/account_follow(account.followCount)
                accountFollowCountAndroidStringAccountFollowFollowCount = followCount.getResources().getString(R.string.account_follow, accountFollowCount);
                // read @string/account_fans(account.fanCount)
                accountFanCountAndroidStringAccountFansFanCount = fansCount.getResources().getString(R.string.account_fans, accountFanCount);
                // read @string/account_sport(account.sportCount)
                accountSportCountAndroidStringAccountSportSportCount = sportText.getResources().getString(R.string.account_sport, accountSportCount);
                // read @string/account_label(account.labelCount)
                accountLabelCountAndroidStringAccountLabelLabelCount = labelText.getResources().getString(R.string.account_label, accountLabelCount);
        }

        // Uses the same 0x6 mask as the read block, so the views are written only with values that
        // were just computed.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.avatarImage, accountAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fansCount, accountFanCountAndroidStringAccountFansFanCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followCount, accountFollowCountAndroidStringAccountFollowFollowCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, accountLabelCountAndroidStringAccountLabelLabelCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sportText, accountSportCountAndroidStringAccountSportSportCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, accountNickname);
        }
        // Click listeners are attached only on the full rebind from invalidateAll. The callback
        // objects never change, so later account or listener changes need not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.fansCount.setOnClickListener(mCallback1);
            this.followCount.setOnClickListener(mCallback2);
            this.labelText.setOnClickListener(mCallback3);
            this.personalInfoLayout.setOnClickListener(mCallback5);
            this.sportText.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Every branch reads the listener at click time and passes the clicked view to
        // onHeaderItemClick, so the listener tells the five targets apart by the view, not by the
        // source id. A null listener makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.loopeer.android.apps.gofly.ui.adapter.AccountHeaderListener listener = this.listener;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onHeaderItemClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.loopeer.android.apps.gofly.ui.adapter.AccountHeaderListener listener = this.listener;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onHeaderItemClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.loopeer.android.apps.gofly.ui.adapter.AccountHeaderListener listener = this.listener;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onHeaderItemClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.loopeer.android.apps.gofly.ui.adapter.AccountHeaderListener listener = this.listener;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onHeaderItemClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener
                com.loopeer.android.apps.gofly.ui.adapter.AccountHeaderListener listener = this.listener;


                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {



                    listener.onHeaderItemClick(callbackArg_0);
                }
                break;
            }
        }
    }
    public static AccountHeaderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag of the list_item_account_header layout. Any other tag,
        // including null, throws before a binding is built.
        if (!"layout/list_item_account_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountHeaderBinding(bindingComponent, view);
    }
}
