/*
 * Shows the finished image after editing and offers ways to share it or give feedback. onCreate
 * reads the image path from the arguments that createArguments builds. onCreateView binds the
 * views and starts the banner ad request. onViewCreated shows a size-limited preview and the path,
 * then picks between the feedback row and the privacy-policy link. Every bound click goes to
 * onClick, which drops it while the shared ClickHelper reports busy; otherwise dispatchClick picks
 * the action by view id.
 */
package com.rallabex.peachphotoeditor.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallabex.peachphotoeditor.R;
import com.rallabex.peachphotoeditor.base.BaseActivity;
import com.rallabex.peachphotoeditor.utils.ActionCallback;
import com.rallabex.peachphotoeditor.utils.AppSetup;
import com.rallabex.peachphotoeditor.utils.ClickHelper;
import com.rallabex.peachphotoeditor.utils.ReviewPrefs;
import com.rallabex.peachphotoeditor.utils.ShareHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class DoneFragment extends Fragment {
    private ShareHelper shareHelper;
    /**
     * Set once in onCreate and read by the preview load, tvPath and every share action; it is null
     * if the arguments had no "imagePath" key.
     */
    private String imagePath;
    private ClickHelper clickHelper;
    /**
     * These fields stay null until ButterKnife.bind assigns them in onCreateView, so only code
     * that runs after that may touch them.
     */
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.bottomlayout)
    HorizontalScrollView bottomlayout;
    @BindView(R.id.tvPath)
    TextView tvPath;
    @BindView(R.id.contFeedback)
    View contFeedback;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tvHappy)
    TextView tvHappy;
    @BindView(R.id.tvSad)
    TextView tvSad;
    @BindView(R.id.tvAngry)
    TextView tvAngry;
    @BindView(R.id.tvPrivacyPolicy)
    TextView tvPrivacyPolicy;

    /**
     * The path is stored under the key "imagePath". onCreate reads that same key, so both must
     * change together.
     */
    public static Bundle createArguments(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("imagePath", path);
        return bundle;
    }

    /**
     * The switch runs inside the ActionCallback given to clickHelper.handle, so the action fires
     * only when ClickHelper calls onAction. The obj argument is ignored and the view id alone
     * picks the case. Every id bound to onClick has a case, so default is reached only by other
     * callers.
     */
    private void dispatchClick(final View view) {
        clickHelper.handle(view, new ActionCallback() {
            @Override
            public void onAction(Object obj) {
                switch (view.getId()) {
                    case R.id.fabBack:
                        // Finishes the host activity, running its return transition if one is set.
                        getActivity().supportFinishAfterTransition();
                        break;
                    case R.id.share: {
                        shareHelper.share(getActivity(), imagePath, null);
                    }
                    break;
                    case R.id.tvHappy:
                    // Happy and sad both start the in-app review flow; only angry takes the email
                    // route below.
                    case R.id.tvSad:
                        requestReview(getActivity());
                        break;
                    case R.id.tvAngry:
                        // Builds the feedback email through ShareHelper from the feedback and
                        // support-address string resources, with empty strings for the other two
                        // arguments.
                        shareHelper.sendEmail(getActivity(), getString(R.string.appFeedback), "", getString(R.string.emailSupport), "");
                        break;
                    case R.id.tvPrivacyPolicy:
                        Intent intent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(getString(R.string.privacyPolicyUrl)));
                        // startActivity throws ActivityNotFoundException when no app can open the
                        // URL; catching it makes the tap do nothing instead of crashing.
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                        }
                        break;
                    case R.id.shareInsta:
                        // The app-specific shares also receive bottomlayout, the scroll row that
                        // holds these buttons.
                        shareHelper.shareToInsta(getActivity(), imagePath, bottomlayout);
                        break;
                    case R.id.sharewhatsapp:
                        shareHelper.shareToWhatsapp(getActivity(), imagePath, bottomlayout);
                        break;
                    case R.id.shareFacebook:
                        shareHelper.shareToFacebook(getActivity(), imagePath, bottomlayout);
                        break;
                    case R.id.shareTwitter:
                        shareHelper.shareToTwitter(getActivity(), imagePath, bottomlayout);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Exactly one of the feedback row and the privacy-policy link is visible, and
     * ReviewPrefs.shouldShowFeedback decides which.
     */
    private void updateFeedbackViews() {
        if (!ReviewPrefs.getInstance().shouldShowFeedback(getActivity())) {
            contFeedback.setVisibility(View.GONE);
            tvPrivacyPolicy.setVisibility(View.VISIBLE);
        } else {
            contFeedback.setVisibility(View.VISIBLE);
            tvPrivacyPolicy.setVisibility(View.GONE);
            // The touch effects are posted to tvHappy's queue, so they run after this setup call
            // returns and the row has been made visible.
            tvHappy.post(new Runnable() {
                public void run() {
                    ClickHelper.getInstance().applyTouchEffect(tvHappy);
                    ClickHelper.getInstance().applyTouchEffect(tvSad);
                    ClickHelper.getInstance().applyTouchEffect(tvAngry);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be created with the bundle from
        // createArguments.
        imagePath = getArguments().getString("imagePath");
        shareHelper = ShareHelper.getInstance();
        clickHelper = ClickHelper.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).getSupportActionBar().hide();
        View view = inflater.inflate(R.layout.frag_done, container, false);
        // Binding must come before loadAd because adView is null until ButterKnife assigns it.
        ButterKnife.bind(this, view);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        return view;
    }

    @OnClick
    protected void onClick(final View view) {
        // Clicks that arrive while the shared ClickHelper's busy flag is set are dropped before
        // any handler work.
        if (clickHelper.busy) return;
        dispatchClick(view);
    }

    /**
     * Works in two steps: requestReviewFlow fetches the review info, and only on success does
     * launchReviewFlow show it. After launch completes, the feedback prompt is switched off in
     * ReviewPrefs so updateFeedbackViews shows the policy link instead. A failed request only
     * prints a message and leaves the preference as it was.
     */
    public void requestReview(Activity activity){
        ReviewManager manager= ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(task->{
            if(task.isSuccessful()){
                System.out.println("ReviewManager Success");
                manager.launchReviewFlow(activity, task.getResult()).addOnCompleteListener(done->{
                    if(task.isSuccessful()) {
                        ReviewPrefs.getInstance().setShowFeedback(getActivity(), false);
                        System.out.println("ReviewManager Complete");
                    }
                });
            }else{
                System.out.println("ReviewManager Not Success");
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preview is loaded through AppSetup.loadBitmap with 1000 by 1000 as its size
        // arguments rather than the full image.
        imageView.setImageBitmap(AppSetup.getInstance().loadBitmap(imagePath, 1000, 1000));
        // Adds over-scroll bounce to the horizontal share row.
        OverScrollDecoratorHelper.setUpOverScroll(bottomlayout);
        tvPath.setText(imagePath);
        updateFeedbackViews();
    }
}
