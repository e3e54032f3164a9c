/*
 * Runs a checkout screen that turns the stored cart into a purchase request. When the view is
 * created it loads the professional's profile, a shipping quote with its pickup training centers,
 * and the cart total. Each resume re-checks stock so cart items get current prices and an
 * out-of-stock flag. Taps choose a shipping type, a payment method, a training center (through a
 * child bottom sheet that answers on the "formData" key) and a pickup date. Placing an order
 * validates these choices, posts the purchase and then routes by payment method. Retrofit
 * callbacks and static accessors read and write the shared fields.
 */
package com.dorrelix.android.mFragments.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CartItemAdapter;
import app.binding2.ProfessionalPickupBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.res.ApiClient;
import com.dorrelix.android.R;
import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.BankTransferActivity;
import com.dorrelix.android.mActivities.MainActivity;
import com.dorrelix.android.mActivities.PostAddressActivity;
import com.dorrelix.android.mActivities.QrPaymentActivity;
import com.dorrelix.android.mFragments.booking.dialogs.BasicListBottomSheet;
import com.dorrelix.android.mModels.CartItem;
import com.dorrelix.android.mModels.Product;
import com.dorrelix.android.mModels.ProductPickupData;
import com.dorrelix.android.mModels.Professional;
import com.dorrelix.android.mModels.Purchase;
import com.dorrelix.android.mModels.TrainingCenter;
import com.dorrelix.android.mModels.TrainingCenterHoliday;
import com.dorrelix.android.mResponses.ResponseAddPurchase;
import com.dorrelix.android.mResponses.ResponseProductStock;
import com.dorrelix.android.mResponses.ResponseProfessionalProfile;
import com.dorrelix.android.mResponses.ResponseShippingCost;
import com.dorrelix.android.mUtilities.CartManager;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.dorrelix.android.mUtilities.HolidayDecorator;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click handler for every tappable row and button wired in initViews and as the
 * calendar's date listener, so both interfaces route into this one instance.
 */
public class CheckoutFragment extends Fragment implements View.OnClickListener, OnDateSelectedListener {
    /**
     * Layout binding whose variables (professional, distance, title, subtitle, price, enabled,
     * visible, pickupData) are pushed from the methods below; it stays null until onCreateView
     * runs.
     */
    private ProfessionalPickupBinding binding;
    private View rootView;
    private NestedScrollView scrollView;
    private TextView postAddressView;
    private TextView pickupDateView, shippingTypeView, priceView, paymentMethodView, trainingCenterView;
    private Activity activity;
    private Context context;
    private LoadingDialog loadingDialog;

    /**
     * Cart items read once in initViews and handed to cartAdapter; refreshStockState updates these
     * CartItem objects in place and saves them back through cartManager.
     */
    private ArrayList cartItems;
    /**
     * Products from the last stock response, matched to cart items by product id in
     * refreshStockState.
     */
    private ArrayList stockProducts;
    private CartManager cartManager;

    private Gson gson;
    private ContextHelper helper;
    private MaterialCalendarView calendarView;
    /**
     * Selected pickup day as year-month-day text, or null when no day is selected or after the
     * training center changes.
     */
    private String pickupDate;
    private APIInterface apiService;
    private CartItemAdapter cartAdapter;
    /**
     * Name, address and office hours of the chosen training center, rebound to the layout by
     * updateTrainingCenterInfo.
     */
    private ProductPickupData pickupData;
    /**
     * One of bank_transfer, promptpay or professional_income once chosen, null before;
     * placeOrder's switch relies on validateInput having rejected null.
     */
    private String paymentMethod;
    private Professional professional;
    /**
     * Last shipping quote, stored on any HTTP 200 reply; it supplies the express cost, the
     * training center list with holidays, and the consent flag.
     */
    private ResponseShippingCost shippingResponse;
    /**
     * Training center id mapped to full name in the order the quote lists them; the bottom sheet
     * is built from these entries.
     */
    private LinkedHashMap trainingCenterNames;

    /**
     * Holds "pickup" or "dorrelix_express" once the user has picked one.
     */
    private String shippingType;
    /**
     * Set to the quoted cost when the quote arrives; selectShippingType then sets null for pickup
     * and the quoted cost again for express.
     */
    private Double shippingCost;
    /**
     * Sum of VAT-inclusive item prices times quantities, without shipping, recomputed by
     * updateTotalPrice.
     */
    private Double totalPrice;

    private String apiKey;
    /**
     * professionalId comes from stored preferences; warehouseId starts from the host activity's
     * intent extras and is replaced by each successful stock response.
     */
    private int professionalId, warehouseId;
    /**
     * 0 means no training center chosen; validateInput rejects pickup while it is 0.
     */
    private int trainingCenterId = 0;
    /**
     * True when a matched cart item has zero stock or a quantity above its stock, or when the cart
     * is empty; bound to the layout's visible variable.
     */
    private boolean outOfStock = false;

    // Member variable
    ActivityResultLauncher activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback() {
                // Registered as a field initializer, so it exists before the fragment starts, as
                // registerForActivityResult requires; onClick launches it for the post address
                // screen.
                @Override
                public void onActivityResult(Object o) {
                    handleResult((ActivityResult) o);
                }

                public void handleResult(ActivityResult result) {
                    // Only RESULT_OK reloads the profile, so an address saved on the other screen
                    // is shown; a cancelled edit keeps the current data.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        loadProfessionalProfile();
                    }
                }
            }
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity and context point to the same host and are captured once here for the callbacks
        // and accessors that need them.
        activity = getActivity();
        context = activity;
        UserPreferences preferences = new UserPreferences(context);
        // The api key and professional id read here go into every request built by the
        // create...Call methods.
        apiKey = preferences.getString("apiKey");
        professionalId = preferences.getInt("professionalId");

        pickupData = new ProductPickupData();
        helper = new ContextHelper(context);
        apiService = ApiClient.getRetrofit(context).create(APIInterface.class);
        gson = new Gson();
        paymentMethod = null;
        loadingDialog = new LoadingDialog(activity);
        // Not cancelable so it stays up while a request runs; each callback that shows it also
        // dismisses it.
        loadingDialog.setCancelable(false);

        // The warehouse id extra is optional; without extras warehouseId stays 0 until a stock
        // response sets it.
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null)
            warehouseId = bundle.getInt("warehouseId");

        // Registered on the child fragment manager because showTrainingCenterDialog shows the
        // bottom sheet there; results carry a dataType and a selectedId that defaults to 0.
        getChildFragmentManager().setFragmentResultListener("formData", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                String dataType = result.getString("dataType");
                // Only the training_center data type is handled; other result types are ignored.
                if (dataType.equals("training_center")) {
                    trainingCenterView.setError(null);
                    trainingCenterId = result.getInt("selectedId", 0);
                    updateTrainingCenterInfo();

                    // A new center invalidates the earlier day and its holidays, so the date, the
                    // selection and all decorators are reset before the new center's holidays are
                    // added.
                    pickupDate = null;
                    calendarView.clearSelection();
                    calendarView.removeDecorators();

                    ArrayList<TrainingCenter> trainingCenterList = shippingResponse.getTrainingCenters();
                    for (TrainingCenter trainingCenter : trainingCenterList) {
                        // Only the matching center with at least one holiday gets a
                        // HolidayDecorator; a center without holidays leaves the calendar
                        // undecorated.
                        if (trainingCenter.getId() == trainingCenterId && !trainingCenter.getHolidays().isEmpty()) {
                            // Decorate holidays
                            ArrayList<String> holidays = new ArrayList<>();
                            for (TrainingCenterHoliday trainingCenterHoliday : trainingCenter.getHolidays())
                                holidays.add(trainingCenterHoliday.getDate());
                            calendarView.addDecorator(new HolidayDecorator(holidays));
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkout, container, false);
        // Binds whatever the fields hold now; before any response arrives these are null, and the
        // consent section starts disabled.
        binding.setProfessional(professional);
        binding.setDistance(shippingCost);
        binding.setTitle(paymentMethod);
        binding.setEnabled(false);

        rootView = binding.getRoot();
        // Must run before onViewCreated, since it creates cartManager, which updateTotalPrice and
        // the shipping request read.
        initViews(rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Profile and shipping quote load asynchronously, while the total is computed at once from
        // the stored cart.
        loadProfessionalProfile();
        fetchShippingCost();
        updateTotalPrice();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stock is re-checked on every resume, so returning from another screen refreshes prices
        // and availability.
        fetchProductStocks();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; ok_button is matched but does nothing here, because
        // showAlertDialog gives that button its own listener.
        int id = view.getId();
        if (id == R.id.post_address_layout || id == R.id.post_address_edit_layout) {
            // Start PostAddressActivity
            Intent intent = new Intent(activity, PostAddressActivity.class);
            // Both post address rows open the editor with the current professional serialized as
            // JSON, which is null text if the profile has not loaded yet.
            intent.putExtra("professional", gson.toJson(professional));
            activityLauncher.launch(intent);
        } else if (id == R.id.pickup_layout) {
            // Set shipping type as pickup
            selectShippingType("pickup");
        } else if (id == R.id.express_layout) {
            // Set shipping type as express delivery
            selectShippingType("dorrelix_express");
        } else if (id == R.id.bank_transfer_layout) {
            // Set payment method as Bank transfer
            selectPaymentMethod("bank_transfer");
        } else if (id == R.id.promptpay_layout) {
            // Set payment method as PromptPay
            selectPaymentMethod("promptpay");
        } else if (id == R.id.professional_income_layout) {
            // Set payment method as Professional income
            selectPaymentMethod("professional_income");
            // Scroll to bottom if has consent product
            if (shippingResponse != null && shippingResponse.canDisplayConsentProduct()) {
                // The scroll is posted 250 ms later rather than run at once, giving the layout
                // time to update after the payment method is rebound.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }, 250);
            }
        } else if (id == R.id.place_order_button) {
            // Place order
            if (validateInput())
                placeOrder();
        } else if (id == R.id.ok_button) {
            // No action
        } else if (id == R.id.training_center_card) {
            // Select training center
            showTrainingCenterDialog("Training Center", trainingCenterId, trainingCenterNames, "training_center");
        }
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Any calendar change clears the error that validateInput may have set on the date label.
        pickupDateView.setError(null);
        // A deselected day (clearSelection reports each one) leaves no date chosen.
        pickupDate = selected ? formatDate(date.getDay(), date.getMonth(), date.getYear()) : null;
    }

    /**
     * Sends the ids of all cart items to the stock endpoint; on a non-error body it stores the
     * warehouse id and stock products, refreshStockState updates the cart, and the list redraws. A
     * failed call is cancelled with no message.
     */
    private void fetchProductStocks() {
        ArrayList cartItemList = cartManager.getCartItems();
        // A null or empty cart skips the request and is treated as out of stock, which shows the
        // flag.
        if (cartItemList != null && !cartItemList.isEmpty()) {
            try {
                JSONObject params = new JSONObject();
                JSONArray productIds = new JSONArray();
                for (Object object : cartItemList) {
                    CartItem cartItem = (CartItem) object;
                    Product product = cartItem.getProduct();
                    productIds.put(product.getId());
                }
                params.put("product_ids", productIds);

                // The org.json params are reparsed into a Gson JsonObject because the API call
                // takes that type.
                JsonObject jsonObject = (JsonObject) JsonParser.parseString(params.toString());
                Call<ResponseProductStock> call = createProductStocksCall(jsonObject);
                call.enqueue(new Callback<ResponseProductStock>() {
                    @Override
                    public void onFailure(Call<ResponseProductStock> call, Throwable t) {
                        call.cancel();
                    }

                    @Override
                    public void onResponse(Call<ResponseProductStock> call, Response<ResponseProductStock> response) {
                        ResponseProductStock jsonResponse = response.body();
                        if (jsonResponse != null && !jsonResponse.getError()) {
                            // If not error
                            setWarehouseId(CheckoutFragment.this, jsonResponse.getWarehouseId());
                            setStockProducts(CheckoutFragment.this, jsonResponse.getProducts());
                            refreshStockState();
                            // Redraw comes after refreshStockState so rows show the updated prices
                            // and stock.
                            cartAdapter.notifyDataSetChanged();
                        }
                    }
                });
            } catch (JSONException e) {
                // Dismisses the loading dialog in case another request had shown it; no request is
                // sent after a JSON error.
                loadingDialog.dismiss();
                e.printStackTrace();
            }
        } else {
            // Cart is empty
            outOfStock = true;
            binding.setVisible(true);
        }
    }

    /**
     * Fetches the profile; on HTTP 200 without an error flag it stores the professional, rebinds
     * it, and clears the post address error when an address is present. A network failure shows a
     * connection toast.
     */
    private void loadProfessionalProfile() {
        Call<ResponseProfessionalProfile> call = createProfessionalProfileCall();
        call.enqueue(new Callback<ResponseProfessionalProfile>() {
            @Override
            public void onFailure(Call<ResponseProfessionalProfile> call, Throwable t) {
                call.cancel();
                Toast.makeText(context, context.getResources().getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ResponseProfessionalProfile> call, Response<ResponseProfessionalProfile> response) {
                // Non-200 replies are ignored with no message.
                if (response.code() == 200) {
                    ResponseProfessionalProfile jsonResponse = response.body();
                    if (!jsonResponse.getError()) {
                        // If not error
                        setProfessional(CheckoutFragment.this, jsonResponse.getProfessional());
                        binding.setProfessional(getProfessional(CheckoutFragment.this));
                        if (!TextUtils.isEmpty(getProfessional(CheckoutFragment.this).getPostAddress()))
                            getPostAddressView(CheckoutFragment.this).setError(null);
                    }
                }
            }
        });
    }

    private Call createProfessionalProfileCall() {
        // Each request carries the stored api key, the fixed role string "professional", and the
        // professional id or a JSON body.
        return apiService.getProfessionalProfile(apiKey, "professional", professionalId);
    }

    private Call createProductStocksCall(JsonObject jsonObject) {
        return apiService.getProductStocks(apiKey, "professional", jsonObject);
    }

    /**
     * Shows the blocking loading dialog, requests a quote for the current cart, and dismisses the
     * dialog on both success and failure. On a 200 body without error it stores the quoted cost,
     * shows it formatted in priceView, rebuilds the training center map, and enables the consent
     * section when the quote allows it.
     */
    private void fetchShippingCost() {
        loadingDialog.show();
        Call<ResponseShippingCost> call = createShippingCostCall();
        call.enqueue(new Callback<ResponseShippingCost>() {
            @Override
            public void onFailure(Call<ResponseShippingCost> call, Throwable t) {
                loadingDialog.dismiss();
                call.cancel();
            }

            @Override
            public void onResponse(Call<ResponseShippingCost> call, Response<ResponseShippingCost> response) {
                loadingDialog.dismiss();
                if (response.code() == 200) {
                    ResponseShippingCost jsonResponse = response.body();
                    // Stored before the error flag is checked, so even an error reply replaces
                    // shippingResponse.
                    setShippingResponse(CheckoutFragment.this, jsonResponse);
                    if (!getShippingResponse(CheckoutFragment.this).getError()) {
                        // If not error
                        setShippingCost(CheckoutFragment.this, getShippingResponse(CheckoutFragment.this).getShippingCost());
                        String formattedPrice = getHelper(CheckoutFragment.this).formatPrice(shippingCost);
                        getPriceView(CheckoutFragment.this).setText(formattedPrice);
                        // The map is recreated on each success so centers from an earlier quote do
                        // not remain.
                        setTrainingCenterNames(CheckoutFragment.this, new LinkedHashMap());
                        if (!getShippingResponse(CheckoutFragment.this).getTrainingCenters().isEmpty()) {
                            for (TrainingCenter trainingCenter : getShippingResponse(CheckoutFragment.this).getTrainingCenters())
                                getTrainingCenterNames(CheckoutFragment.this).put(trainingCenter.getId(), trainingCenter.getFullName());
                        }
                        // Show consent product
                        if (getShippingResponse(CheckoutFragment.this).canDisplayConsentProduct())
                            binding.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Called only after validateInput passes; posts the purchase built from the current fields
     * and, on a non-error body, clears the stored cart and routes by payment method.
     */
    private void placeOrder() {
        loadingDialog.show();
        Call<ResponseAddPurchase> call = createAddPurchaseCall();
        call.enqueue(new Callback<ResponseAddPurchase>() {
            @Override
            public void onFailure(Call<ResponseAddPurchase> call, Throwable t) {
                loadingDialog.dismiss();
                call.cancel();
            }

            @Override
            public void onResponse(Call<ResponseAddPurchase> call, Response<ResponseAddPurchase> response) {
                loadingDialog.dismiss();
                ResponseAddPurchase jsonResponse = response.body();
                if (jsonResponse != null && !jsonResponse.getError()) {
                    // If not error
                    // Clear shopping cart
                    getCartManager(CheckoutFragment.this).clearCart();

                    // paymentMethod is non-null here because validateInput rejects an empty one
                    // before placeOrder runs.
                    switch (getPaymentMethod(CheckoutFragment.this)) {
                        case "bank_transfer":
                            Purchase purchase = jsonResponse.getPurchase();
                            // Start MainActivity
                            Intent intent = new Intent(getHostActivity(CheckoutFragment.this), MainActivity.class);
                            intent.putExtra("fragment_name", "ProductFragment");
                            intent.putExtra("tab_index", 1);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            // Start BankTransferActivity
                            Intent intent2 = new Intent(getHostActivity(CheckoutFragment.this), BankTransferActivity.class);
                            intent2.putExtra("purchase", getGson(CheckoutFragment.this).toJson(purchase));
                            startActivity(intent2);
                            // Overwrite animation
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                                getHostActivity(CheckoutFragment.this).overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.slide_from_right, R.anim.slide_to_right);
                            else
                                getHostActivity(CheckoutFragment.this).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_right);
                            // The host finishes after both screens start and the slide transition
                            // is set, through overrideActivityTransition from Android 14 on and
                            // overridePendingTransition before it.
                            getHostActivity(CheckoutFragment.this).finish();
                            break;
                        case "promptpay":
                            // Start MainActivity
                            Intent intent4 = new Intent(getHostActivity(CheckoutFragment.this), MainActivity.class);
                            intent4.putExtra("fragment_name", "ProductFragment");
                            intent4.putExtra("tab_index", 1);
                            intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent4);
                            // Start QrPaymentActivity
                            Purchase purchase2 = jsonResponse.getPurchase();
                            // The QR payment screen receives only the purchase id, whereas bank
                            // transfer receives the whole purchase.
                            Intent intent3 = new Intent(getHostActivity(CheckoutFragment.this), QrPaymentActivity.class);
                            intent3.putExtra("purchaseId", purchase2.getId());
                            startActivity(intent3);
                            // Overwrite animation
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                                getHostActivity(CheckoutFragment.this).overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.slide_from_right, R.anim.slide_to_right);
                            else
                                getHostActivity(CheckoutFragment.this).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_right);
                            getHostActivity(CheckoutFragment.this).finish();
                            break;
                        // These methods need no payment screen, so only the confirmation dialog
                        // follows and the host stays open until its button is tapped.
                        case "wallet":
                        case "professional_income":
                            showAlertDialog();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Stores the method, clears its validation error and rebinds it as the layout's title
     * variable.
     */
    private void selectPaymentMethod(String method) {
        paymentMethodView.setError(null);
        paymentMethod = method;
        binding.setTitle(method);
    }

    /**
     * Copies name, address and office hours of the center whose id equals trainingCenterId into
     * pickupData; if none matches, pickupData keeps its earlier values and is rebound anyway.
     */
    private void updateTrainingCenterInfo() {
        ArrayList<TrainingCenter> trainingCenterList = shippingResponse.getTrainingCenters();
        for (TrainingCenter trainingCenter : trainingCenterList) {
            if (trainingCenter.getId() == trainingCenterId) {
                pickupData.setTrainingCenterName(trainingCenter.getFullName());
                pickupData.setAddress(trainingCenter.getAddress());
                pickupData.setOfficeHours(trainingCenter.getOfficeHours());
                break;
            }
        }
        binding.setPickupData(pickupData);
    }

    /**
     * Choosing pickup sets the cost to null; choosing express restores the quoted cost, or null if
     * no quote has arrived. The cost is rebound as the layout's distance variable and the type as
     * its subtitle.
     */
    private void selectShippingType(String type) {
        shippingType = type;
        binding.setSubtitle(type);
        shippingTypeView.setError(null);
        if (type.equals("pickup"))
            shippingCost = null;
        else
            shippingCost = (shippingResponse != null) ? shippingResponse.getShippingCost() : null;
        binding.setDistance(shippingCost);
    }

    /**
     * Sums VAT-inclusive price times quantity over the stored cart; items at 107.0 times 2 and
     * 53.5 times 1 give 214.0 + 53.5 = 267.5. An empty or null cart gives 0.
     */
    private void updateTotalPrice() {
        ArrayList cartItems = cartManager.getCartItems();
        double sum = 0;
        if (cartItems != null && !cartItems.isEmpty()) {
            for (Object object : cartItems) {
                CartItem cartItem = (CartItem) object;
                sum += (cartItem.getProduct().getProfessionalPriceWithVat() * cartItem.getQuantity());
            }
        }
        totalPrice = sum;
        binding.setPrice(totalPrice);
    }

    /**
     * Builds the order-placed dialog from a custom layout whose OK button dismisses it and opens
     * the product tab.
     */
    private void showAlertDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_alert, null);
        TextView textView = view.findViewById(R.id.message);
        MaterialButton button = view.findViewById(R.id.ok_button);
        textView.setText(context.getResources().getString(R.string.msg_order_placed));

        // Initialize builder
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setView(view);
        // Initialize dialog
        AlertDialog dialog = builder.create();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity is not finished here, unlike the bank transfer and QR paths.
                dialog.dismiss();
                // Start MainActivity
                Intent intent = new Intent(getHostActivity(CheckoutFragment.this), MainActivity.class);
                intent.putExtra("fragment_name", "ProductFragment");
                intent.putExtra("tab_index", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Shown on the child fragment manager so its result reaches the formData listener registered
     * in onCreate; it receives the current id and the id-to-name map.
     */
    private void showTrainingCenterDialog(String title, int selectedId, LinkedHashMap iTems, String dataType) {
        BasicListBottomSheet basicListBottomSheet = BasicListBottomSheet.newInstance(title, selectedId, iTems, dataType);
        basicListBottomSheet.show(getChildFragmentManager(), basicListBottomSheet.getTag());
    }

    /**
     * Shows the generic input validation message after a field error has been set.
     */
    private void showValidationSnackbar() {
        String strOkay = context.getResources().getString(R.string.okay);
        String strMessage = context.getResources().getString(R.string.msg_input_validation);
        Snackbar snackbar = Snackbar.make(rootView, strMessage, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        // Moves the snackbar up by 52 dp, converted to pixels, from its default bottom position.
        snackbarView.setTranslationY(-helper.dpToPx(52));
        // The action listener is empty; tapping the action only dismisses the snackbar.
        snackbar.setAction(strOkay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }

    /**
     * For each cart item, finds the stock product with the same id and copies its stock, prices
     * and weight onto the item's product. Items with no match keep their old values and do not set
     * the flag.
     */
    private void refreshStockState() {
        outOfStock = false;
        for (Object co : cartItems) {
            CartItem cartItem = (CartItem) co;
            for (Object so : stockProducts) {
                Product product = (Product) so;
                Product cartItemProduct = cartItem.getProduct();
                if (cartItemProduct.getId() == product.getId()) {
                    int stockQty = product.getStockQty();
                    Double professionalPrice = product.getProfessionalPrice();
                    Double professionalPriceWithVat = product.getProfessionalPriceWithVat();
                    Double weight = product.getWeight();
                    cartItemProduct.setStockQty(stockQty);
                    cartItemProduct.setProfessionalPrice(professionalPrice);
                    cartItemProduct.setProfessionalPriceWithVat(professionalPriceWithVat);
                    cartItemProduct.setWeight(weight);

                    // For example, quantity 3 against stock 2 sets outOfStock, as does any stock
                    // of 0; quantity 2 against stock 2 does not.
                    if (stockQty == 0 || cartItem.getQuantity() > stockQty)
                        outOfStock = true;
                    break;
                }
            }
        }
        // Saved even when nothing matched, so the stored cart holds the latest stock, prices and
        // weight.
        cartManager.saveCartItems(cartItems);
        binding.setVisible(outOfStock);
        // The total is recomputed from the saved cart so updated VAT prices take effect.
        updateTotalPrice();
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, setting that field's error
     * and showing the snackbar: shipping type, then for pickup the center and the date, then for
     * express a post address, then the payment method.
     */
    private boolean validateInput() {
        String strInput = null;
        if (TextUtils.isEmpty(shippingType)) {
            strInput = context.getResources().getString(R.string.msg_missing_shipping_type);
            shippingTypeView.setError(strInput);
            showValidationSnackbar();
            return false;
        } else if (shippingType.equals("pickup")) {
            if (trainingCenterId == 0) {
                strInput = context.getResources().getString(R.string.msg_select_pickup_receiver);
                trainingCenterView.setError(strInput);
                showValidationSnackbar();
                return false;
            } else if (TextUtils.isEmpty(pickupDate)) {
                strInput = context.getResources().getString(R.string.msg_select_pickup_date);
                pickupDateView.setError(strInput);
                showValidationSnackbar();
                return false;
            }
        }

        // Express delivery needs a loaded profile with a non-empty post address.
        if (!TextUtils.isEmpty(shippingType)) {
            if (shippingType.equals("dorrelix_express")) {
                if (professional == null || TextUtils.isEmpty(professional.getPostAddress())) {
                    strInput = context.getResources().getString(R.string.msg_missing_post_address);
                    postAddressView.setError(strInput);
                    showValidationSnackbar();
                    return false;
                }
            }
        }
        if (TextUtils.isEmpty(paymentMethod)) {
            strInput = context.getResources().getString(R.string.msg_missing_payment_method);
            paymentMethodView.setError(strInput);
            showValidationSnackbar();
            return false;
        }
        return true;
    }

    /**
     * Returns null for a null or empty cart; otherwise each entry holds the product serialized by
     * Gson and its quantity. A JSON error stops filling and returns the entries built so far.
     */
    private JSONArray buildCartItemsArray() {
        JSONArray cartItems = null;
        ArrayList cos = cartManager.getCartItems();
        if (cos != null && !cos.isEmpty()) {
            try {
                cartItems = new JSONArray();
                for (Object co : cos) {
                    CartItem cartItem = (CartItem) co;
                    Product product = cartItem.getProduct();
                    JSONObject item = new JSONObject();
                    item.put("product", new JSONObject(gson.toJson(product)));
                    item.put("quantity", cartItem.getQuantity());
                    cartItems.put(item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return cartItems;
    }

    private Call createShippingCostCall() {
        JsonObject jsonObject = null;
        try {
            JSONArray cartItems = buildCartItemsArray();
            JSONObject params = new JSONObject();
            // A null cart array leaves cart_items out of the body, since JSONObject.put with null
            // removes the key.
            params.put("cart_items", cartItems);
            params.put("professional_id", professionalId);
            jsonObject = (JsonObject) JsonParser.parseString(params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.getShippingCost(apiKey, "professional", jsonObject);
    }

    private Call createAddPurchaseCall() {
        JsonObject jsonObject = buildPurchaseRequest();
        return apiService.addPurchase(apiKey, "professional", jsonObject);
    }

    /**
     * Month is zero-based and gains one, and day and month are zero-padded; day 5 of month 0 gives
     * "-01-05" after the year.
     */
    private String formatDate(int day, int month, int year) {
        String strDate = "";
        String yyyy = String.valueOf(year);
        String mm = String.format(Locale.getDefault(), "%02d", (month + 1));
        String dd = String.format(Locale.getDefault(), "%02d", day);
        strDate += yyyy;
        strDate += ("-" + mm);
        strDate += ("-" + dd);
        return strDate;
    }

    /**
     * Collects every checkout field into the purchase body; a null shipping cost, payment method
     * or pickup date leaves its key out, because JSONObject.put with null removes it.
     */
    private JsonObject buildPurchaseRequest() {
        JSONArray cartItems = buildCartItemsArray();
        JSONObject params = new JSONObject();
        try {
            params.put("professional_id", professionalId);
            params.put("cart_items", cartItems);
            params.put("shipping_type", shippingType);
            params.put("shipping_cost", shippingCost);
            params.put("total_price", totalPrice);
            params.put("payment_method", paymentMethod);
            params.put("warehouse_id", warehouseId);
            params.put("training_center_id", trainingCenterId);
            params.put("pickup_date", pickupDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return (JsonObject) JsonParser.parseString(params.toString());
    }

    /**
     * Finds the labels that carry validation errors, wires click handlers, builds the cart list
     * from the stored cart, sets up the calendar, and renders the consent text.
     */
    private void initViews(View view) {
        scrollView = view.findViewById(R.id.scroll_view);
        postAddressView = view.findViewById(R.id.post_address);
        shippingTypeView = view.findViewById(R.id.shipping_type);
        priceView = view.findViewById(R.id.price);
        paymentMethodView = view.findViewById(R.id.payment_method);
        trainingCenterView = view.findViewById(R.id.training_center);
        pickupDateView = view.findViewById(R.id.pickup_date);
        LinearLayout postAddressLayout = view.findViewById(R.id.post_address_layout);
        LinearLayout postAddressEditLayout = view.findViewById(R.id.post_address_edit_layout);
        MaterialButton placeButton = view.findViewById(R.id.place_order_button);
        RelativeLayout pickupLayout = view.findViewById(R.id.pickup_layout);
        RelativeLayout expressLayout = view.findViewById(R.id.express_layout);
        RelativeLayout bankTransferLayout = view.findViewById(R.id.bank_transfer_layout);
        RelativeLayout promptPayLayout = view.findViewById(R.id.promptpay_layout);
        RelativeLayout professionalIncomeLayout = view.findViewById(R.id.professional_income_layout);
        MaterialCardView trainingCenterCard = view.findViewById(R.id.training_center_card);
        postAddressLayout.setOnClickListener(this);
        postAddressEditLayout.setOnClickListener(this);
        placeButton.setOnClickListener(this);
        pickupLayout.setOnClickListener(this);
        expressLayout.setOnClickListener(this);
        bankTransferLayout.setOnClickListener(this);
        promptPayLayout.setOnClickListener(this);
        professionalIncomeLayout.setOnClickListener(this);
        trainingCenterCard.setOnClickListener(this);

        cartManager = new CartManager(activity);
        cartItems = cartManager.getCartItems();
        cartAdapter = new CartItemAdapter(cartItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        RecyclerView recyclerView = view.findViewById(R.id.cart_item_list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(cartAdapter);

        // Calendar
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Bangkok"));
        // Today is read in the Asia/Bangkok zone and passed with its zero-based Calendar.MONTH to
        // CalendarDay.from.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        CalendarDay todayCalDay = CalendarDay.from(year, month, day);

        calendarView = view.findViewById(R.id.calendar_view);
        // Days before today cannot be selected.
        calendarView.state().edit().setMinimumDate(todayCalDay).commit();
        calendarView.setOnDateChangedListener(this);

        // The consent link embeds the professional id.
        String strUrl = "https://shop.example/cleaner/" + professionalId + "/consents/2";
        String strMessage = "\u0e42\u0e14\u0e22\u0e01\u0e32\u0e23\u0e01\u0e14 \"<b>\u0e2a\u0e31\u0e48\u0e07\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32</b>\" \u0e09\u0e31\u0e19\u0e44\u0e14\u0e49\u0e2d\u0e48\u0e32\u0e19\u0e41\u0e25\u0e30\u0e22\u0e2d\u0e21\u0e23\u0e31\u0e1a\u0e40\u0e07\u0e37\u0e48\u0e2d\u0e19\u0e44\u0e02 <a href=\""
                + strUrl
                + "\">\u0e02\u0e49\u0e2d\u0e15\u0e01\u0e25\u0e07\u0e01\u0e32\u0e23\u0e0a\u0e33\u0e23\u0e30\u0e04\u0e48\u0e32\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32</a> \u0e41\u0e25\u0e30\u0e22\u0e34\u0e19\u0e22\u0e2d\u0e21\u0e43\u0e2b\u0e49\u0e17\u0e32\u0e07\u0e1a\u0e23\u0e34\u0e29\u0e31\u0e17 \u0e15\u0e31\u0e27\u0e2d\u0e22\u0e48\u0e32\u0e07 \u0e08\u0e4d\u0e32\u0e01\u0e31\u0e14 \u0e2b\u0e31\u0e01\u0e40\u0e07\u0e34\u0e19\u0e23\u0e32\u0e22\u0e44\u0e14\u0e49\u0e1b\u0e23\u0e30\u0e08\u0e4d\u0e32\u0e2a\u0e31\u0e1b\u0e14\u0e32\u0e2b\u0e4c\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e0a\u0e4d\u0e32\u0e23\u0e30\u0e04\u0e48\u0e32\u0e0b\u0e37\u0e49\u0e2d\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32";
        TextView textView = view.findViewById(R.id.consent);
        // Rendered from HTML, with LinkMovementMethod making the link tappable and helper
        // supplying the link color.
        textView.setText(Html.fromHtml(strMessage));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setLinkTextColor(helper.getColor(R.color.colorMu));
    }

    /**
     * Each static helper from here on reads or writes one field of the given fragment or runs one
     * of its private methods; the Retrofit callbacks above use several of them.
     */
    static Activity getHostActivity(CheckoutFragment fragment) {
        return fragment.activity;
    }

    static Context getHostContext(CheckoutFragment fragment) {
        return fragment.context;
    }

    static Gson getGson(CheckoutFragment fragment) {
        return fragment.gson;
    }

    static LoadingDialog getLoadingDialog(CheckoutFragment fragment) {
        return fragment.loadingDialog;
    }

    static ProfessionalPickupBinding getBinding(CheckoutFragment fragment) {
        return fragment.binding;
    }

    static MaterialCalendarView getCalendarView(CheckoutFragment fragment) {
        return fragment.calendarView;
    }

    static String getPaymentMethod(CheckoutFragment fragment) {
        return fragment.paymentMethod;
    }

    static CartItemAdapter getCartAdapter(CheckoutFragment fragment) {
        return fragment.cartAdapter;
    }

    static Professional getProfessional(CheckoutFragment fragment) {
        return fragment.professional;
    }

    static ResponseShippingCost getShippingResponse(CheckoutFragment fragment) {
        return fragment.shippingResponse;
    }

    static NestedScrollView getScrollView(CheckoutFragment fragment) {
        return fragment.scrollView;
    }

    static Double getShippingCost(CheckoutFragment fragment) {
        return fragment.shippingCost;
    }

    static int getTrainingCenterId(CheckoutFragment fragment) {
        return fragment.trainingCenterId;
    }

    static LinkedHashMap getTrainingCenterNames(CheckoutFragment fragment) {
        return fragment.trainingCenterNames;
    }

    static CartManager getCartManager(CheckoutFragment fragment) {
        return fragment.cartManager;
    }

    static TextView getPostAddressView(CheckoutFragment fragment) {
        return fragment.postAddressView;
    }

    static TextView getPriceView(CheckoutFragment fragment) {
        return fragment.priceView;
    }

    static TextView getTrainingCenterView(CheckoutFragment fragment) {
        return fragment.trainingCenterView;
    }

    static ContextHelper getHelper(CheckoutFragment fragment) {
        return fragment.helper;
    }

    /**
     * Sets the date only; the calendar selection and the date error are left unchanged.
     */
    static void setPickupDate(CheckoutFragment fragment, String pickupDate) {
        fragment.pickupDate = pickupDate;
    }

    static void setProfessional(CheckoutFragment fragment, Professional professional) {
        fragment.professional = professional;
    }

    static void setShippingResponse(CheckoutFragment fragment, ResponseShippingCost response) {
        fragment.shippingResponse = response;
    }

    static void setShippingCost(CheckoutFragment fragment, Double shippingCost) {
        fragment.shippingCost = shippingCost;
    }

    /**
     * Sets the id only; refreshTrainingCenter is needed to rebind the center's details.
     */
    static void setTrainingCenterId(CheckoutFragment fragment, int trainingCenterId) {
        fragment.trainingCenterId = trainingCenterId;
    }

    static void setTrainingCenterNames(CheckoutFragment fragment, LinkedHashMap trainingCenterNames) {
        fragment.trainingCenterNames = trainingCenterNames;
    }

    /**
     * The stock callback uses this to replace the warehouse id from the intent.
     */
    static void setWarehouseId(CheckoutFragment fragment, int warehouseId) {
        fragment.warehouseId = warehouseId;
    }

    static void setStockProducts(CheckoutFragment fragment, ArrayList stockProducts) {
        fragment.stockProducts = stockProducts;
    }

    /**
     * Runs showAlertDialog, the same dialog shown after a wallet or professional income order.
     */
    static void showConfirmDialog(CheckoutFragment fragment) {
        fragment.showAlertDialog();
    }

    static void loadProfessionalProfile(CheckoutFragment fragment) {
        fragment.loadProfessionalProfile();
    }

    static void refreshTrainingCenter(CheckoutFragment fragment) {
        fragment.updateTrainingCenterInfo();
    }

    static void refreshStockState(CheckoutFragment fragment) {
        fragment.refreshStockState();
    }
}
