/*
 * Shows a stack of swipeable photo cards, loaded from the server ten photos per request. The
 * photos list holds the cards, and currentPosition tracks the top card as reported by the swipe
 * view. The loading and noMore flags decide when onCardVanish fetches another page. Label events
 * on the RxBus add a label to the matching photo and rebuild the cards from the current position.
 * Card callbacks handle likes, labels, navigation to a user or a label, and a long-press menu that
 * saves or reports a photo.
 */
package com.loopeer.android.apps.gofly.ui.fragment;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import okhttp3.ResponseBody;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmebex.rx.RxBus;
import com.loopeer.android.apps.gofly.Navigator;
import com.loopeer.android.apps.gofly.R;
import com.loopeer.android.apps.gofly.api.ApiClient;
import com.loopeer.android.apps.gofly.api.FileApi;
import com.loopeer.android.apps.gofly.api.LabelApi;
import com.loopeer.android.apps.gofly.api.PhotoApi;
import com.loopeer.android.apps.gofly.event.PhotoLabelPair;
import com.loopeer.android.apps.gofly.databinding.FragmentTrendBinding;
import com.loopeer.android.apps.gofly.model.Account;
import com.loopeer.android.apps.gofly.model.Label;
import com.loopeer.android.apps.gofly.model.Photo;
import com.loopeer.android.apps.gofly.ui.adapter.TrendCardAdapter;
import com.loopeer.android.apps.gofly.ui.adapter.TrendCardListener;
import com.loopeer.android.apps.gofly.ui.widget.swipecardsview.SwipeCardsView;
import com.loopeer.android.apps.gofly.util.AnalyticsUtil;
import com.loopeer.android.apps.gofly.util.PhotoFileUtils;
import com.loopeer.android.apps.gofly.util.ToastUtil;
import com.loopeer.android.apps.gofly.util.ViewAnimationHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrendFragment extends BaseFragment implements TrendCardListener, SwipeCardsView.CardSwipeListener {
    FragmentTrendBinding binding;
    /**
     * This same list is handed to the adapter. refreshCards may replace it with a sublist, and
     * onPhotosLoaded appends to whichever list it currently is.
     */
    private List<Photo> photos = new ArrayList<>();
    private TrendCardAdapter adapter;
    /**
     * Index of the top card within photos. It is updated only by onCardPositionChanged and is read
     * when trimming or refreshing the cards.
     */
    private int currentPosition;

    /**
     * True from the moment a page request is subscribed until it succeeds or fails.
     */
    private boolean loading;
    /**
     * Set once an empty page arrives while more than one card is still unswiped. Nothing here
     * clears it.
     */
    private boolean noMore;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trend, container, false);
        // The adapter is still null at this point, so refreshCards goes straight to loading the
        // first page.
        setupCards();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subscribeLabelEvents();
    }

    private void subscribeLabelEvents() {
        // The subscription goes through registerSubscription like every other request in this
        // class.
        registerSubscription(RxBus.getInstance().toObservable(PhotoLabelPair.class)
                .doOnNext(object -> applyLabelEvent((PhotoLabelPair) object))
                .subscribe());
    }

    /**
     * Looks for the photo by id and puts the label at the front of its labels unless a label with
     * the same id is already there. The cards are rebuilt whenever the photo is found, even if the
     * label was a duplicate. An event for a photo that is not in the list is ignored.
     */
    private void applyLabelEvent(PhotoLabelPair pair) {
        boolean containId = false;
        for (int i = 0; i < photos.size(); i++) {
            if (photos.get(i).id.equals(pair.photo.id)) {
                containId = true;
                boolean isExist = false;
                for (Label label : photos.get(i).labels) {
                    if (label.id.equals(pair.label.id)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    photos.get(i).labels.add(0, pair.label);
                }
                break;
            }
        }
        if (containId) {
            refreshCards();
        }
    }

    private void setupCards() {
        binding.swipeCardsView.setCardsSlideListener(this);
        refreshCards();
    }

    /**
     * With a card left, drops the cards already swiped past and rebuilds the adapter, so the last
     * card too shows a label added to it. For example, 10 photos at currentPosition 4 become the 6
     * photos from index 4 to 9. Otherwise it fetches a page instead.
     */
    private void refreshCards() {
        if (adapter != null) {
            binding.switcher.setDisplayedChild(1);
            if (currentPosition < photos.size()) {
                photos = photos.subList(currentPosition, photos.size());
                adapter = new TrendCardAdapter(photos, this);
                binding.swipeCardsView.setAdapter(adapter);
            } else {
                loadNextPage();
            }
        } else {
            loadNextPage();
        }
    }

    private void loadNextPage() {
        // The loading flag is set on subscribe and cleared in onPhotosLoaded or logError;
        // onCardVanish reads it so prefetches do not overlap.
        registerSubscription(ApiClient.wrap(PhotoApi.api.getPhotoIndex(10))
                .doOnSubscribe(() -> markLoading())
                .subscribe(list -> onPhotosLoaded(list),
                        throwable -> logError(throwable))
        );
    }

    /*package*/
    final void markLoading() {
        loading = true;
    }

    /**
     * Clears loading first, so an empty or short page does not block later prefetches.
     */
    private void onPhotosLoaded(List list) {
        loading = false;
        if (list != null && list.size() > 0) {
            binding.switcher.setDisplayedChild(1);
            photos.addAll(list);
            if (adapter == null) {
                adapter = new TrendCardAdapter(photos, this);
                binding.swipeCardsView.setAdapter(adapter);
            } else if (binding.swipeCardsView.getAdapter() == null) {
                adapter = new TrendCardAdapter(photos, this);
                binding.swipeCardsView.setAdapter(adapter);
            } else {
                adapter.setTrends(photos);
                binding.swipeCardsView.notifyDataSetChanged(currentPosition);
            }
        } else if (photos.size() - currentPosition > 1) {
            noMore = true;
        }
    }

    /*package*/
    void logError(Throwable throwable) {
        // Clearing the flag lets a later card vanish try the request again.
        loading = false;
        Log.e("TAG", "error: " + throwable.getMessage());
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onUserSelected(Account account) {
        AnalyticsUtil.onClickUserEvent("Home_Portrait_Click", account.id);
        Navigator.openUserHome(getContext(), account);
    }

    @Override
    public void onLikeChanged(CheckBox checkBox, Photo photo, boolean isLike) {
        AnalyticsUtil.onFeedEvent("Home_Like_Click", photo.id);
        ViewAnimationHelper.playBounceAnimation(checkBox);
        // The count changes locally before the request, so the checkbox text updates without
        // waiting. The same starPhoto call is sent for both liking and unliking.
        if (isLike) {
            photo.star();
        } else {
            photo.unStar();
        }
        checkBox.setText(String.valueOf(photo.starCount));
        registerSubscription(ApiClient.wrap(LabelApi.api.starPhoto(photo.id))
                .subscribe());
    }

    @Override
    public void onAddLabelClick(Photo photo) {
        AnalyticsUtil.onFeedEvent("Home_Label_Click", photo.id);
        Navigator.openLabelInputForResult(this, photo, 1004);
    }

    @Override
    public void onPhotoLongClick(SimpleDraweeView view, Photo photo) {
        new AlertDialog.Builder(getContext())
                .setItems(R.array.photo_trend_long_click, (dialog, which)
                        -> onPhotoActionSelected(photo, dialog, which)).show();
    }

    private void onPhotoActionSelected(Photo photo, DialogInterface dialog, int which) {
        // Each case matches the position of an entry in R.array.photo_trend_long_click: 0 saves
        // the photo, 1 reports it, and 2 closes the menu.
        switch (which) {
            case 0:
                AnalyticsUtil.onFeedEvent("Home_Save_Click", photo.id);
                // The download runs through Retrofit's enqueue, so the callbacks fire after the
                // request finishes, not inside this switch.
                FileApi.api.downloadFile(photo.image).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            if (!PhotoFileUtils.saveResponseBody(getContext(), response.body())) {
                                ToastUtil.showToast("图片保存失败");
                            }
                        } else {
                            ToastUtil.showToast("图片下载失败: " + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("TAG", "error: " + t.getMessage());
                        ToastUtil.showToast("图片下载失败: " + t.getMessage());
                    }
                });
                break;
            case 1:
                AnalyticsUtil.onFeedEvent("Home_Report_Click", photo.id);
                registerSubscription(ApiClient.wrap(LabelApi.api.reportPhoto(photo.id))
                        .subscribe(r -> onReportSucceeded(r), t -> onReportFailed(t)));
                break;
            case 2:
                dialog.dismiss();
                break;
        }
    }

    /*package*/
    static void onReportFailed(Throwable t) {
        ToastUtil.showToast(t.getMessage());
    }

    /*package*/
    static void onReportSucceeded(Void aVoid) {
        ToastUtil.showToast("举报成功!");
    }

    @Override
    public void onCardVanish(int position, SwipeCardsView.SwipeCard card) {
        // Prefetches when the card that vanished is third from last and no request is running. For
        // example, with 10 photos the fetch starts when position 7 vanishes.
        if (!noMore && !loading) {
            if (position == photos.size() - 3) {
                Log.e("TAG", "onCardVanish");
                loadNextPage();
            }
        }
        // This check runs separately from the flags above, so a list of two cards or fewer always
        // asks for another page.
        if (photos.size() <= 2) {
            loadNextPage();
        }
    }

    @Override
    public void onCardPositionChanged(int position) {
        // The swipe view reports the new top card here; refreshCards and notifyDataSetChanged both
        // depend on this value being current.
        currentPosition = position;
    }

    @Override
    public void onLabelSelected(Label label) {
        AnalyticsUtil.onTagEvent("Home_Label_Click", label.id);
        Navigator.openLabelInfoFlow(getContext(), label);
    }
}
