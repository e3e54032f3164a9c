/*
 * Hosts the service request detail screen and controls how the user leaves it. The system back
 * callback and the toolbar Up item both lead to navigateBack(). When nothing sits below this
 * activity in its task, navigateBack() opens MainActivity. Otherwise it returns the fragment's
 * current request detail and order to the caller as Gson JSON extras before finishing.
 */
package com.dorrelix.android.mActivities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorrelix.android.mFragments.serviceRequest.ServiceRequestDetailFragment;
import com.dorrelix.android.mModels.Order;
import com.dorrelix.android.mResponses.ResponseServiceRequestDetail;
import com.google.gson.Gson;

import app.res.LayoutIds;
import app.res.ViewIds;

public class ServiceRequestDetailActivity extends AppCompatActivity {
    /**
     * Enabled from the start, so every back press is routed to navigateBack() instead of the
     * default finish.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            navigateBack();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityServiceRequestDetail);

        Toolbar toolbar = findViewById(ViewIds.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up takes the same exit path as back, so both return the result the same way.
            navigateBack();
        }
        return super.onOptionsItemSelected(item);
    }

    private void navigateBack() {
        // As task root there is no caller to receive a result, so MainActivity is started with
        // fragment_name set to MainFragment.
        if (isTaskRoot()) {
            Log.d("SRActivity","Service Request Detail Activity: task root");
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("fragment_name","MainFragment");
            startActivity(intent);
            finish();
        }else{
            // Expects the fragment container to hold a ServiceRequestDetailFragment.
            ServiceRequestDetailFragment fragment = (ServiceRequestDetailFragment) getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
            ResponseServiceRequestDetail responseServiceRequestDetail = fragment.getServiceRequestDetail();
            Order order = fragment.getOrder2();

            // Hand the updated request back to the caller as JSON
            if(responseServiceRequestDetail!=null && order!=null){
                // If either value is null, no result is set and the caller receives the default
                // cancelled result.
                Gson gson = new Gson();
                Intent returnIntent = new Intent();
                String jsonServiceRequest = gson.toJson(responseServiceRequestDetail);
                String jsonOrder = gson.toJson(order);
                returnIntent.putExtra("responseServiceRequestDetail", jsonServiceRequest);
                returnIntent.putExtra("order", jsonOrder);
                setResult(Activity.RESULT_OK, returnIntent);
            }
            finish();
        }
    }
}
