/*
 * Builds a dialog whose only content is a list of user reviews, created in onCreateDialog and
 * filled in later. It starts from an empty list, returns the dialog right away and sends one
 * getUserReviews request for the userId argument. When an accepted reply arrives, its reviews are
 * appended to the list that the adapter also holds, and the adapter is told to redraw. The
 * dialog's OK button only closes it.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mResponses.ResponseUserReview;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import app.adapters.UserReviewAdapter;
import app.res.ApiClient;
import app.res.StringIds;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reviews other professionals left for the order's customer, first page only. An error reply
 * or a failed request leaves the list empty.
 */
public class RatingDialog extends DialogFragment {

    /**
     * The ids go in the fragment's arguments Bundle rather than in fields, so they survive the
     * fragment being recreated. onCreateDialog reads userId back with requireArguments.
     */
    public static RatingDialog newInstance(int orderId, int userId) {
        RatingDialog dialog = new RatingDialog();
        Bundle args = new Bundle();
        args.putInt("orderId", orderId);
        args.putInt("userId", userId);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The adapter and the response callback share this list, so reviews added later appear
        // without building a new adapter.
        ArrayList reviews = new ArrayList();
        UserReviewAdapter adapter = new UserReviewAdapter(requireContext(), reviews);
        RecyclerView reviewList = new RecyclerView(requireContext());
        reviewList.setLayoutManager(new LinearLayoutManager(requireContext()));
        reviewList.setAdapter(adapter);

        // The request sends the key stored under "apiKey" in the user preferences.
        String apiKey = new UserPreferences(requireContext()).getString("apiKey");
        APIInterface api = ApiClient.getClient(requireContext()).create(APIInterface.class);
        api.getUserReviews(apiKey, "professional", requireArguments().getInt("userId"), 0, null, 0)
                .enqueue(new Callback<ResponseUserReview>() {
                    @Override
                    public void onResponse(Call<ResponseUserReview> call, Response<ResponseUserReview> response) {
                        ResponseUserReview body = response.body();
                        // All three checks must pass. The status must be exactly 200, so any other
                        // 2xx reply also leaves the list as it was.
                        if (response.code() == 200 && body != null && !body.getError()) {
                            reviews.addAll(body.getUserReviews());
                            // Retrofit delivers callbacks on the main thread on Android, so the
                            // adapter can be updated here directly. The whole list is redrawn
                            // because the reviews arrive in one batch.
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseUserReview> call, Throwable t) {
                        call.cancel();
                    }
                });

        // The dialog is returned before the reply arrives, so it first shows an empty list that
        // fills in when the reply comes.
        return new MaterialAlertDialogBuilder(requireContext())
                .setView(reviewList)
                .setPositiveButton(StringIds.ok, null)
                .create();
    }
}
