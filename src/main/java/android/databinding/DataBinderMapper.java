/*
 * Maps layout resources to the binding classes that wrap them through two lookups that keep no
 * state. getLayoutId turns the tag on a layout's root view into that layout's id. getDataBinder
 * then takes that id and the inflated view and builds the binding by calling the matching class's
 * static bind. For example, the tag "layout/activity_login_0" gives R.layout.activity_login, and
 * that id with the view gives ActivityLoginBinding.bind(view, bindingComponent). The same 36
 * layouts appear in both switches, so a layout added to only one of them makes the chain end at 0
 * or null.
 */
package android.databinding;

import android.view.View;

import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.databinding.AccountHeaderBinding;
import com.loopeer.android.apps.gofly.databinding.ActivityAboutBinding;
import com.loopeer.android.apps.gofly.databinding.ActivityCameraSettingsBinding;
import com.loopeer.android.apps.gofly.databinding.ActivityEditInfoBinding;
import com.loopeer.android.apps.gofly.databinding.ActivityFeedbackBinding;
import com.loopeer.android.apps.gofly.databinding.ActivityLabelChooseBinding;
import com.loopeer.android.apps.gofly.databinding.ActivityLabelInputBinding;
import com.loopeer.android.apps.gofly.databinding.ActivityLocusBinding;
import com.loopeer.android.apps.gofly.databinding.ActivityLoginBinding;
import com.loopeer.android.apps.gofly.databinding.ActivityMainBinding;
import com.loopeer.android.apps.gofly.databinding.ActivityModifyNicknameBinding;
import com.loopeer.android.apps.gofly.databinding.ActivityPhotoDetailBinding;
import com.loopeer.android.apps.gofly.databinding.ActivityRunBinding;
import com.loopeer.android.apps.gofly.databinding.ActivitySettingBinding;
import com.loopeer.android.apps.gofly.databinding.ActivitySportRecordDetailBinding;
import com.loopeer.android.apps.gofly.databinding.BrowseLabelBinding;
import com.loopeer.android.apps.gofly.databinding.FragmentRunBinding;
import com.loopeer.android.apps.gofly.databinding.FragmentTrendBinding;
import com.loopeer.android.apps.gofly.databinding.LabelBinding;
import com.loopeer.android.apps.gofly.databinding.ListItemUserBinding;
import com.loopeer.android.apps.gofly.databinding.ListItemUserHeaderBinding;
import com.loopeer.android.apps.gofly.databinding.MessageBinding;
import com.loopeer.android.apps.gofly.databinding.PhotoBinding;
import com.loopeer.android.apps.gofly.databinding.PopwindowRecyclerBinding;
import com.loopeer.android.apps.gofly.databinding.PopwindowRecyclerSearchLabelBinding;
import com.loopeer.android.apps.gofly.databinding.SearchLabelBinding;
import com.loopeer.android.apps.gofly.databinding.SportRecordItemBinding;
import com.loopeer.android.apps.gofly.databinding.TabHostIndicatorBinding;
import com.loopeer.android.apps.gofly.databinding.ViewActionCompleteBinding;
import com.loopeer.android.apps.gofly.databinding.ViewActionFollowBinding;
import com.loopeer.android.apps.gofly.databinding.ViewActionNotificationBinding;
import com.loopeer.android.apps.gofly.databinding.ViewDividerBinding;
import com.loopeer.android.apps.gofly.databinding.ViewDividerWith16MarginBinding;
import com.loopeer.android.apps.gofly.databinding.ViewInputInviteBinding;
import com.loopeer.android.apps.gofly.databinding.ViewInputLoginBinding;
import com.loopeer.android.apps.gofly.databinding.ViewSportInfoCardBinding;

/**
 * The app's layout-to-binding map, as the data-binding compiler would generate it: each binding
 * layout's id to its binding class, and each root tag {@code layout/<name>_0} to the layout id.
 * DataBindingUtil resolves bindings through it.
 */
class DataBinderMapper {

    /**
     * Returns a new binding for a view already inflated from layoutId. The view and
     * bindingComponent go to bind unchanged, and layoutId alone decides which of the 36 classes is
     * used. The return type is the shared ViewDataBinding base, so a caller that needs a
     * particular class must cast.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The case labels compile only because each R.layout field is a compile-time constant int.
        // Every case returns, so no case falls through to the next.
        switch (layoutId) {
            // The cases are grouped by prefix (activity_, fragment_, list_item_, popwindow_, tab_,
            // view_) and follow the same order as in getLayoutId, so the two lists can be checked
            // against each other line by line.
            case R.layout.activity_about:
                return ActivityAboutBinding.bind(view, bindingComponent);
            case R.layout.activity_camera_settings:
                return ActivityCameraSettingsBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_info:
                return ActivityEditInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_feedback:
                return ActivityFeedbackBinding.bind(view, bindingComponent);
            case R.layout.activity_label_choose:
                return ActivityLabelChooseBinding.bind(view, bindingComponent);
            case R.layout.activity_label_input:
                return ActivityLabelInputBinding.bind(view, bindingComponent);
            case R.layout.activity_locus:
                return ActivityLocusBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_modify_nickname:
                return ActivityModifyNicknameBinding.bind(view, bindingComponent);
            case R.layout.activity_photo_detail:
                return ActivityPhotoDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_run:
                return ActivityRunBinding.bind(view, bindingComponent);
            case R.layout.activity_setting:
                return ActivitySettingBinding.bind(view, bindingComponent);
            case R.layout.activity_sport_record_detail:
                return ActivitySportRecordDetailBinding.bind(view, bindingComponent);
            case R.layout.fragment_run:
                return FragmentRunBinding.bind(view, bindingComponent);
            case R.layout.fragment_trend:
                return FragmentTrendBinding.bind(view, bindingComponent);
            // Binding class names do not always follow the layout name in camel case. Here
            // list_item_account_header binds through AccountHeaderBinding, and below it
            // list_item_label, list_item_message and list_item_sport_record use LabelBinding,
            // MessageBinding and SportRecordItemBinding, while list_item_user keeps
            // ListItemUserBinding. A new case must name the class as it actually stands, not one
            // derived from the layout name.
            case R.layout.list_item_account_header:
                return AccountHeaderBinding.bind(view, bindingComponent);
            case R.layout.list_item_browse_label:
                return BrowseLabelBinding.bind(view, bindingComponent);
            case R.layout.list_item_label:
                return LabelBinding.bind(view, bindingComponent);
            case R.layout.list_item_message:
                return MessageBinding.bind(view, bindingComponent);
            case R.layout.list_item_photo:
                return PhotoBinding.bind(view, bindingComponent);
            case R.layout.list_item_search_label:
                return SearchLabelBinding.bind(view, bindingComponent);
            case R.layout.list_item_sport_record:
                return SportRecordItemBinding.bind(view, bindingComponent);
            case R.layout.list_item_user:
                return ListItemUserBinding.bind(view, bindingComponent);
            case R.layout.list_item_user_header:
                return ListItemUserHeaderBinding.bind(view, bindingComponent);
            case R.layout.popwindow_recycler:
                return PopwindowRecyclerBinding.bind(view, bindingComponent);
            case R.layout.popwindow_recycler_search_label:
                return PopwindowRecyclerSearchLabelBinding.bind(view, bindingComponent);
            case R.layout.tab_host_indicator:
                return TabHostIndicatorBinding.bind(view, bindingComponent);
            case R.layout.view_action_complete:
                return ViewActionCompleteBinding.bind(view, bindingComponent);
            case R.layout.view_action_follow:
                return ViewActionFollowBinding.bind(view, bindingComponent);
            case R.layout.view_action_notification:
                return ViewActionNotificationBinding.bind(view, bindingComponent);
            // view_divider and view_divider_with_16_margin are separate layouts with their own ids
            // and classes. Matching is by exact id, so one never stands in for the other.
            case R.layout.view_divider:
                return ViewDividerBinding.bind(view, bindingComponent);
            case R.layout.view_divider_with_16_margin:
                return ViewDividerWith16MarginBinding.bind(view, bindingComponent);
            case R.layout.view_input_invite:
                return ViewInputInviteBinding.bind(view, bindingComponent);
            case R.layout.view_input_login:
                return ViewInputLoginBinding.bind(view, bindingComponent);
            // This is the last case, and the switch has no default, so any unlisted id drops to
            // the null return below.
            case R.layout.view_sport_info_card:
                return ViewSportInfoCardBinding.bind(view, bindingComponent);
        }
        // Any id without a case, including the 0 that getLayoutId gives for an unknown tag, ends
        // here with null instead of an exception, so a failed lookup shows up only as a null
        // binding.
        return null;
    }

    /**
     * Turns a root tag into a layout id by exact, case-sensitive string match. Only the form
     * "layout/<name>_0" is listed, so "layout/activity_about_1" or "Layout/activity_about_0" match
     * nothing and yield 0.
     */
    int getLayoutId(String tag) {
        // Switching on a String calls hashCode on it, so a null tag throws NullPointerException
        // here and never reaches the return of 0.
        switch (tag) {
            case "layout/activity_about_0":
                return R.layout.activity_about;
            case "layout/activity_camera_settings_0":
                return R.layout.activity_camera_settings;
            case "layout/activity_edit_info_0":
                return R.layout.activity_edit_info;
            case "layout/activity_feedback_0":
                return R.layout.activity_feedback;
            case "layout/activity_label_choose_0":
                return R.layout.activity_label_choose;
            case "layout/activity_label_input_0":
                return R.layout.activity_label_input;
            case "layout/activity_locus_0":
                return R.layout.activity_locus;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_modify_nickname_0":
                return R.layout.activity_modify_nickname;
            case "layout/activity_photo_detail_0":
                return R.layout.activity_photo_detail;
            case "layout/activity_run_0":
                return R.layout.activity_run;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/activity_sport_record_detail_0":
                return R.layout.activity_sport_record_detail;
            // Fragment layouts resolve the same way as activity layouts; nothing in the mapping
            // depends on whether the view came from an activity, fragment, list item or popup.
            case "layout/fragment_run_0":
                return R.layout.fragment_run;
            case "layout/fragment_trend_0":
                return R.layout.fragment_trend;
            // The tag carries the layout's file name, so list_item_account_header is matched by
            // that name here even though its binding class is AccountHeaderBinding.
            case "layout/list_item_account_header_0":
                return R.layout.list_item_account_header;
            case "layout/list_item_browse_label_0":
                return R.layout.list_item_browse_label;
            case "layout/list_item_label_0":
                return R.layout.list_item_label;
            case "layout/list_item_message_0":
                return R.layout.list_item_message;
            case "layout/list_item_photo_0":
                return R.layout.list_item_photo;
            case "layout/list_item_search_label_0":
                return R.layout.list_item_search_label;
            case "layout/list_item_sport_record_0":
                return R.layout.list_item_sport_record;
            case "layout/list_item_user_0":
                return R.layout.list_item_user;
            case "layout/list_item_user_header_0":
                return R.layout.list_item_user_header;
            case "layout/popwindow_recycler_0":
                return R.layout.popwindow_recycler;
            case "layout/popwindow_recycler_search_label_0":
                return R.layout.popwindow_recycler_search_label;
            case "layout/tab_host_indicator_0":
                return R.layout.tab_host_indicator;
            case "layout/view_action_complete_0":
                return R.layout.view_action_complete;
            case "layout/view_action_follow_0":
                return R.layout.view_action_follow;
            case "layout/view_action_notification_0":
                return R.layout.view_action_notification;
            case "layout/view_divider_0":
                return R.layout.view_divider;
            case "layout/view_divider_with_16_margin_0":
                return R.layout.view_divider_with_16_margin;
            case "layout/view_input_invite_0":
                return R.layout.view_input_invite;
            case "layout/view_input_login_0":
                return R.layout.view_input_login;
            case "layout/view_sport_info_card_0":
                return R.layout.view_sport_info_card;
        }
        // 0 is the answer for an unknown tag. Android never assigns 0 as a resource id, so it
        // cannot collide with a real layout, and passing it to getDataBinder gives null.
        return 0;
    }
}
