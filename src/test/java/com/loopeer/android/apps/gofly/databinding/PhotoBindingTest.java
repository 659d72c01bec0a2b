/*
 * Checks that a photo row rebound to another photo reports like changes only for the photo it now
 * shows. The binding is first given an unstarred photo 1 and then a starred photo 2. A click on
 * the like box must then give exactly one report, for photo 2 turning unstarred. Rebinding alone
 * must report nothing.
 */
package com.loopeer.android.apps.gofly.databinding;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.widget.CheckBox;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.ui.adapter.TrendCardListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PhotoBindingTest {

    @Test
    public void aRowRecycledForAnotherPhotoReportsLikesForTheNewPhotoOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        PhotoBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.list_item_photo, null, false);
        List<String> likes = new ArrayList<>();
        // Only like changes are recorded; the other callbacks do nothing here.
        binding.setListener(new TrendCardListener() {
            @Override
            public void onLikeChanged(CheckBox likeButton, Photo trend, boolean isStar) {
                likes.add(trend.id + "=" + isStar);
            }

            @Override
            public void onAddLabelClick(Photo trend) {
            }

            @Override
            public void onPhotoLongClick(SimpleDraweeView photo, Photo trend) {
            }

            @Override
            public void onLabelSelected(Label label) {
            }

            @Override
            public void onUserSelected(Account user) {
            }
        });
        binding.setPhoto(photo("1", false));
        binding.executePendingBindings();

        binding.setPhoto(photo("2", true));
        // Applying photo 2 checks the box; the final assertion shows that this rebinding added
        // nothing to likes.
        binding.executePendingBindings();
        // The click unchecks the box, so photo 2 is reported as false.
        binding.checkBox.performClick();
        assertEquals(List.of("2=false"), likes);
    }

    /**
     * Builds a Photo with only id and isStar set, which is all that this test reads.
     */
    private static Photo photo(String id, boolean starred) {
        Photo photo = new Photo();
        photo.id = id;
        photo.isStar = starred;
        return photo;
    }
}
