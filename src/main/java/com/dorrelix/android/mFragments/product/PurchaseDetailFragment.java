/*
 * Shows one purchase with its product lines and offers bank transfer, QR payment and
 * tracking-number copying. onCreate resolves purchaseId from the host intent, where a
 * notification's "data" JSON overrides the plain extra, and builds the API client and helpers.
 * onCreateView binds the layout and wires the views, and also reports isEnterActivity when a
 * userActivityId was given; onViewCreated then calls loadDetail. loadDetail binds the response and
 * refills the shared product list. Both payment screens are launched through result launchers, and
 * a RESULT_OK from either reloads the detail; pull-to-refresh reloads after a delay.
 */
package com.dorrelix.android.mFragments.product;

import app.adapters.PurchaseProductAdapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.BankTransferActivity;
import com.dorrelix.android.mActivities.QrPaymentActivity;
import com.dorrelix.android.mModels.NotificationData;
import com.dorrelix.android.mResponses.ResponseBasic;
import com.dorrelix.android.mResponses.ResponsePurchaseDetail;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.ProfessionalOrderManager;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;

import app.res.ApiClient;
import app.res.AttrIds;
import app.res.ColorIds;
import app.res.ViewIds;
import app.res.LayoutIds;
import app.res.StringIds;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.binding2.PurchaseActionsBinding;

public class PurchaseDetailFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{

    private PurchaseActionsBinding binding;
    private Context context;
    private Activity activity;
    private APIInterface apiService;
    /**
     * Stays 0 when the intent has no extras.
     */
    private int purchaseId;
    //the user activity id for updating isEnterActivity in user activity
    private int userActivityId;
    private String apiKey;
    private View rootView;
    private AVLoadingIndicatorView loadingIndicator;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in setupViews and handed to the adapter; loadDetail replaces its contents and calls
     * notifyDataSetChanged.
     */
    private ArrayList items;
    private PurchaseProductAdapter itemAdapter;

    private LoadingDialog loadingDialog;
    private Gson gson;

    //response from api
    private ResponsePurchaseDetail detail;

    //helper used for updating isEnterActivity in user activity
    private ProfessionalOrderManager activityHelper;

    //receives the result returned from BankTransferActivity and reloads the detail on success
    ActivityResultLauncher<Intent> bankTransferLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult activityResult) {
                    // get the result code here
                    int resultCode = activityResult.getResultCode();
                    // Any result other than RESULT_OK leaves the screen unchanged. The launchers
                    // are field initializers so they are registered while the fragment is being
                    // constructed, which registerForActivityResult requires before the fragment is
                    // created.
                    if (resultCode == Activity.RESULT_OK)
                        loadDetail();
                }
            }
    );

    //receives the result returned from QrPaymentActivity and reloads the detail on success
    ActivityResultLauncher<Intent> qrPaymentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult activityResult) {
                    // get the result code here
                    int resultCode = activityResult.getResultCode();
                    // Same rule as the bank-transfer launcher: only RESULT_OK reloads.
                    if (resultCode == Activity.RESULT_OK)
                        loadDetail();
                }
            }
    );


    public PurchaseDetailFragment() {
    }

    private Call createDetailCall(){
        // Requests the purchase with the fixed "professional" type and the resolved purchaseId.
        return apiService.getPurchaseDetail(apiKey, "professional", purchaseId);
    }

    /**
     * Needs userActivityId and activityHelper from onCreate, because it may send the
     * isEnterActivity update.
     */
    private void setupViews(View rootView){
        loadingIndicator = rootView.findViewById(ViewIds.loadingIndicator);

        swipeRefreshLayout = rootView.findViewById(ViewIds.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(ColorIds.refreshIndicator);

        TextView trackingNumber = rootView.findViewById(ViewIds.trackingNumber);

        MaterialButton bankTransfer = rootView.findViewById(ViewIds.bankTransferButton);
        MaterialButton qrPayment = rootView.findViewById(ViewIds.qrPaymentButton);

        bankTransfer.setOnClickListener(this);
        qrPayment.setOnClickListener(this);
        trackingNumber.setOnClickListener(this);

        items = new ArrayList();
        itemAdapter = new PurchaseProductAdapter(items);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        RecyclerView itemList = rootView.findViewById(ViewIds.purchaseProducts);
        itemList.setLayoutManager(layoutManager);
        itemList.setItemAnimator(new DefaultItemAnimator());
        itemList.setAdapter(itemAdapter);


        // The update result is only logged when it returns 200; it never changes the UI.
        if(userActivityId > 0){
            //update isEnterActivity in the user activity
            activityHelper.updateIsEnterActivity(userActivityId, new ProfessionalOrderManager.CancelAdditionalHoursCallback() {
                @Override
                public void onResult(Response response) {
                    if(response.code() == 200){
                        ResponseBasic responseBasic = (ResponseBasic) response.body();
                        Log.d("PurchaseDetailFragment", "Update is enter activity:"+responseBasic.getError());
                    }
                }

            });
        }
    }

    private void loadDetail(){
        Call call = createDetailCall();
        call.enqueue(new Callback<ResponsePurchaseDetail>() {
            @Override
            public void onResponse(Call<ResponsePurchaseDetail> call, Response<ResponsePurchaseDetail> response) {
                // Hidden for every response, error or not; on failure it stays visible.
                loadingIndicator.setVisibility(View.GONE);
                detail = response.body();
                // A missing body counts as an error, and so does a set error flag; either leaves
                // the earlier binding and list in place.
                boolean isError = detail == null || detail.getError();
                if(!isError){
                    binding.setPurchase(detail);

                    items.clear();
                    // Replaces the list rather than appending, so a reload does not duplicate
                    // lines.
                    items.addAll(detail.getPurchase().getPurchaseProducts());
                    itemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponsePurchaseDetail> call, Throwable t) {
                // Failure is silent: no toast, and the previous data stays.
                call.cancel();
            }
        });
    }

    //SwipeRefreshLayout
    @Override
    public void onRefresh() {
        // Waits 1500 ms, hides the spinner, then reloads, so the spinner disappears before the
        // response arrives.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
                loadDetail();
            }
        }, 1500);
    }

    //View.OnClickListener
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Serializes the loaded purchase to JSON as the "purchase" extra, so it expects detail to
        // have been loaded. Android 14 and above uses overrideActivityTransition, and older
        // versions use overridePendingTransition.
        if(id == ViewIds.bankTransferButton){
            //bank transfer
            Intent intent = new Intent(activity, BankTransferActivity.class);
            String purchaseStr = gson.toJson(detail.getPurchase());
            intent.putExtra("purchase", purchaseStr);
            bankTransferLauncher.launch(intent);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                //android 14 or above
                activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, AttrIds.paymentEnter, AttrIds.paymentExit);
            else
                //android 13 or below
                activity.overridePendingTransition(AttrIds.paymentEnter, AttrIds.paymentExit);
        }else if(id == ViewIds.qrPaymentButton){
            //qr payment
            Intent intent = new Intent(activity, QrPaymentActivity.class);
            // The QR screen receives only the id, unlike bank transfer, which receives the whole
            // purchase.
            intent.putExtra("purchaseId", purchaseId);
            qrPaymentLauncher.launch(intent);
        }else if(id == ViewIds.trackingNumber){
            //click the tracking number to copy
            String trackingNumber = detail.getPurchase().getTrackingNumber();
            // A null or empty tracking number copies nothing and shows no toast.
            if(!TextUtils.isEmpty(trackingNumber)) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies as plain text labelled "tracking number", then confirms with a short
                // toast.
                ClipData clip = ClipData.newPlainText("tracking number", trackingNumber);
                clipboard.setPrimaryClip(clip);
                String copy = context.getResources().getString(StringIds.copied);
                Toast.makeText(activity, copy, Toast.LENGTH_SHORT).show();
            }
        }
    }


    //Fragment
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        context = activity;
        apiKey = new UserPreferences(context).getString("apiKey");
        apiService = ApiClient.getClient(context).create(APIInterface.class);
        gson = new Gson();

        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setCancelable(false);

        // Receives both the fragment and its activity; setupViews later uses it for the
        // isEnterActivity update.
        activityHelper = new ProfessionalOrderManager(this, activity);

        // Ids come from the host activity's intent, not from fragment arguments.
        Bundle bundle = activity.getIntent().getExtras();
        if(bundle != null) {
            purchaseId = bundle.getInt("purchaseId");
            // Defaults to 0 when absent, which disables the isEnterActivity update.
            userActivityId = bundle.containsKey("userActivityId") ? bundle.getInt("userActivityId") : 0;

            //opened from a notification
            if(bundle.containsKey("data")){
                // A notification launch carries the purchase as Gson JSON under "data", and its
                // purchaseId replaces the one read just above.
                String data = bundle.getString("data");
                NotificationData notificationData = (NotificationData) gson.fromJson(data, NotificationData.class);
                purchaseId = notificationData.getPurchaseId();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentPurchaseDetail, container, false);
        // detail is null here on first creation; loadDetail binds the real purchase later.
        binding.setPurchase(detail);
        rootView = binding.getRoot();

        setupViews(rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loads only after onCreateView, because the callback uses the binding, loading indicator
        // and adapter created there.
        loadDetail();
    }
}
