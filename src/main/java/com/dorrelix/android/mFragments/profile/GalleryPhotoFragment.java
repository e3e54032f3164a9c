/*
 * Shows one gallery photo full size and lets the user ask for its deletion, taking the image URL
 * and the photo id from the host activity's launch intent under the keys imageXl and id.
 * Confirming returns the id with RESULT_OK and closes the activity, and GalleryFragment's result
 * handler turns that into a delete request. Declining only closes the dialog.
 */
package com.dorrelix.android.mFragments.profile;

import com.dorrelix.android.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

public class GalleryPhotoFragment extends Fragment implements View.OnClickListener {

    private Activity activity;
    private Context context;
    /**
     * Stays 0 when the intent carries no id; GalleryFragment ignores ids that are not above zero.
     */
    private int photoId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle inS) {
        View root = inflater.inflate(R.layout.activity_gallery_photo, parent, false);
        PhotoView photoView = root.findViewById(R.id.photoView);
        // The extras come from the hosting activity's intent, not from fragment arguments.
        Intent intent = activity.getIntent();
        Bundle extras = intent.getExtras();

        if (extras != null) {
            if (extras.containsKey("imageXl")) {
                String imageXl = extras.getString("imageXl");
                // The same colour is shown while the image loads and if loading fails.
                RequestOptions options = RequestOptions.placeholderOf(R.color.colorSigma)
                        .error(R.color.colorSigma);
                Glide.with(this)
                        .applyDefaultRequestOptions(options)
                        .load(imageXl)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(photoView);
            }

            if (extras.containsKey("id")) {
                this.photoId = extras.getInt("id");
            }
        }

        LinearLayout deleteBtn = root.findViewById(R.id.deleteButton);
        deleteBtn.setOnClickListener(this);

        return root;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.deleteButton) {
            showDeleteConfirmation();
        }
    }

    private void showDeleteConfirmation() {

        String message = context.getResources().getString(R.string.gallery_confirmation);
        String postMessage = context.getResources().getString(R.string.action_yes);
        String cancelMessage = context.getResources().getString(R.string.action_no);

        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(context);

        dialog.setMessage(message).setPositiveButton(postMessage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.putExtra("id", photoId);
                // The result carries only the id; the deletion itself happens in the screen that
                // launched this activity.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }).setNegativeButton(cancelMessage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
}
