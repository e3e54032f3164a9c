/*
 * Shows one product's details and lets the user add it to the cart or buy it now. onCreate reads
 * the API key and the productId and warehouseId extras from the host activity's intent.
 * onCreateView inflates the data-bound layout and wires the views, and onViewCreated starts
 * fetchDetail. A successful fetch stores the response in detail, binds it, and refills the shared
 * photo list, pager and page indicator. Both cart buttons go through addToCart, which does nothing
 * until detail holds a product, and pull-to-refresh re-runs the fetch after a delay.
 */
package com.dorrelix.android.mFragments.product;

import app.adapters.PhotoPagerAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.ProductDetailActivity;
import com.dorrelix.android.mActivities.ProductPhotosActivity;
import com.dorrelix.android.mActivities.ShoppingCartActivity;
import com.dorrelix.android.mModels.CartItem;
import com.dorrelix.android.mModels.Product;
import com.dorrelix.android.mModels.ProductPhoto;
import com.dorrelix.android.mResponses.ResponseProductDetail;
import com.dorrelix.android.mUtilities.FontAwesome;
import com.dorrelix.android.mUtilities.CartManager;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.dorrelix.android.mUtilities.ContextHelper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;

import app.res.ApiClient;
import app.res.AttrIds;
import app.res.ColorIds;
import app.res.ViewIds;
import app.res.LayoutIds;
import app.res.StringIds;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.binding2.ProductDetailBinding;

/**
 * Serves as its own refresh and click listener, and casts its host to ProductDetailActivity, so
 * any other host would throw ClassCastException on a successful load or a cart add.
 */
public class ProductDetailFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{

    private ProductDetailBinding binding;
    private Context context;
    private Activity activity;
    private APIInterface apiService;
    /**
     * Both stay 0 when the host intent carries no extras.
     */
    private int productId, warehouseId;
    private String apiKey;
    private View rootView;

    /**
     * Created empty in setupViews and handed to the adapter, then refilled in place on each
     * successful fetch; openPhotoViewer serializes its current contents.
     */
    private ArrayList photos;
    private PhotoPagerAdapter photoAdapter;
    private LoopingViewPager photoPager;
    private PageIndicatorView pageIndicator;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView descriptionView;
    private FontAwesome expandIcon;
    private ContextHelper sizeHelper;
    private CartManager cartManager;

    /**
     * Values for addToCart's mode: modeSnackbar gives in-place feedback, while modeQuiet always
     * ends on the cart screen.
     */
    private final int modeSnackbar = 1, modeQuiet = 2;
    /**
     * Toggled by the expand icon: true means the description wraps its content, false caps it at
     * 84 dp.
     */
    private boolean expanded = false;

    //response from api
    private ResponseProductDetail detail = null;

    public ProductDetailFragment() {
    }

    //add to the shopping cart
    private void addToCart(int mode){
        // Does nothing until detail holds a loaded product.
        if(detail == null || detail.getProduct() == null)
            return;
        // Usable stock is stockQty minus unpaidStockQty when that is non-null; for example, 5 in
        // stock with 2 unpaid leaves 3, and 5 with 5 unpaid leaves 0, which shows the out-of-stock
        // toast.
        Product product = detail.getProduct();
        int stock = product.getStockQty();
        Integer unpaidStock = product.getUnpaidStockQty();
        if(unpaidStock != null)
            stock -= unpaidStock.intValue();
        if(stock > 0) {
            CartItem cartItem = new CartItem(product, 1);
            // Compares how many of this product the cart already holds with usable stock; with 3
            // usable, a cart holding 2 gets one more, while a cart holding 3 is refused.
            int cartQty = cartManager.getQuantity(cartItem);
            if(cartQty < stock){
                cartManager.addItem(cartItem);

                ((ProductDetailActivity) activity).onCartChanged();

                // After a successful add, the host is told the cart changed first, then the
                // add-to-cart button shows a snackbar and buy-now opens the cart.
                if(mode == modeSnackbar)
                    showAddedSnackbar();
                else
                    openCartScreen();
            }else{
                // At the limit, add-to-cart only toasts, but buy-now still opens the cart so the
                // user sees the existing items.
                if(mode == modeSnackbar){
                    String alert = context.getResources().getString(StringIds.cartLimitReached);
                    Toast.makeText(activity, alert, Toast.LENGTH_SHORT).show();
                }
                else
                    openCartScreen();
            }
        }else
            showOutOfStock();
    }

    //the product is already out of stock
    private void showOutOfStock() {
        String alert = context.getResources().getString(StringIds.outOfStock);
        Toast.makeText(activity, alert, Toast.LENGTH_SHORT).show();
    }

    //show a snackbar after the product is successfully added to the shopping cart
    private void showAddedSnackbar(){
        String action = context.getResources().getString(StringIds.viewCart);
        String message = context.getResources().getString(StringIds.addedToCart);
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
        // Lifts the snackbar 52 dp, converted to pixels by sizeHelper.
        snackbar.getView().setTranslationY(-sizeHelper.dp(52));
        snackbar.setAction(action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCartScreen();
            }
        }).show();
    }

    /**
     * Passes the whole photo list as Gson JSON plus the tapped index; does nothing while no photos
     * are loaded. Android 14 and above uses overrideActivityTransition, and older versions use
     * overridePendingTransition.
     */
    private void openPhotoViewer(int position) {
        if(!photos.isEmpty()) {
            Gson gson = new Gson();
            Intent intent = new Intent(activity, ProductPhotosActivity.class);
            intent.putExtra("photos", gson.toJson(photos));
            intent.putExtra("position", position);
            activity.startActivity(intent);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                //android 14 or above
                activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, AttrIds.photosEnter, AttrIds.photosExit);
            else
                //android 13 or below
                activity.overridePendingTransition(AttrIds.photosEnter, AttrIds.photosExit);
        }
    }

    private Call createDetailCall(){
        return apiService.getProductDetail(apiKey, "professional", productId, warehouseId);
    }

    private void openCartScreen(){
        Intent intent = new Intent(activity, ShoppingCartActivity.class);
        startActivity(intent);
    }

    /**
     * Must run after binding is inflated; it also creates the photos list before building the
     * adapter so both start from the same empty list.
     */
    private View setupViews(){
        View layout = binding.getRoot();

        swipeRefreshLayout = layout.findViewById(ViewIds.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(ColorIds.refreshIndicator);

        pageIndicator = layout.findViewById(ViewIds.pageIndicator);
        photoPager = layout.findViewById(ViewIds.photoPager);
        photos = new ArrayList();
        photoAdapter = new PhotoPagerAdapter(activity, photos, true, new PhotoPagerAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position) {
                openPhotoViewer(position);
            }
        });
        photoPager.setAdapter(photoAdapter);

        // Forwards only the page index to the indicator and ignores the float progress.
        photoPager.setOnIndicatorProgress(new Function2<Integer, Float, Unit>() {
            @Override
            public Unit invoke(Integer integer, Float aFloat) {
                pageIndicator.setSelection(integer);
                return null;
            }
        });

        descriptionView = layout.findViewById(ViewIds.description);

        MaterialButton cartButton = layout.findViewById(ViewIds.addToCartButton);
        MaterialButton buyButton = layout.findViewById(ViewIds.buyNowButton);
        expandIcon = layout.findViewById(ViewIds.expandIcon);

        cartButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        expandIcon.setOnClickListener(this);
        return layout;
    }

    private void fetchDetail(){
        Call call = createDetailCall();
        call.enqueue(new Callback<ResponseProductDetail>() {
            @Override
            public void onResponse(Call<ResponseProductDetail> call, Response<ResponseProductDetail> response) {
                // Responses other than 200 are ignored without feedback.
                if(response.code() == 200){
                    // detail is replaced even when the error flag is set; addToCart then still
                    // guards on getProduct() being null.
                    detail = response.body();
                    Boolean isError = detail.getError();
                    // A missing error flag counts as an error, so nothing is bound.
                    if (isError != null && !isError){
                        Product product = detail.getProduct();

                        ((ProductDetailActivity) activity).setProductName(product.getName());
                        binding.setProductDetail(detail);

                        ArrayList<ProductPhoto> productPhotos = product.getProductPhotos();
                        // The fragment's list is refilled in place and the adapter is updated
                        // separately. The pager is then reset and the indicator count is read back
                        // from it, so the dot count matches the pager after the new photos are
                        // set.
                        photos.clear();
                        photos.addAll(productPhotos);
                        photoAdapter.updatePhotos(productPhotos);

                        photoPager.reset();


                        pageIndicator.setCount(photoPager.getIndicatorCount());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseProductDetail> call, Throwable t) {
                // Shows the failure's localized message as a toast; the view keeps whatever was
                // loaded before.
                call.cancel();
                Toast.makeText(activity, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    //SwipeRefreshLayout
    @Override
    public void onRefresh() {
        // After 1500 ms the spinner is hidden and the fetch starts, so the spinner is gone before
        // the new data arrives.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
                fetchDetail();
            }
        }, 1500);
    }

    //View.OnClickListener
    @Override
    public void onClick(View v) {
        // Dispatches by view id among the three views wired in setupViews.
        int id = v.getId();
        if(id == ViewIds.addToCartButton)
            addToCart(modeSnackbar);
        else if(id == ViewIds.buyNowButton)
            addToCart(modeQuiet); //go to the shopping cart screen
        else if(id == ViewIds.expandIcon){
            //expand or collapse the product description
            expanded = !expanded;
            // Starting from expanded == false, the first tap sets it true and gives WRAP_CONTENT
            // with the collapse label; the next tap gives an 84 dp height with the expand label.
            String expandOrCollapse = context.getResources().getString(StringIds.collapse);
            LinearLayout.LayoutParams myParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if(!expanded){
                expandOrCollapse = context.getResources().getString(StringIds.expand);
                int height = sizeHelper.dp(84);
                myParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }
            expandIcon.setText(expandOrCollapse);
            descriptionView.setLayoutParams(myParams);
        }
    }


    //Fragment
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // context and activity refer to the same object, so every resource lookup and toast goes
        // through the host activity.
        activity = getActivity();
        context = activity;
        sizeHelper = new ContextHelper(context);
        apiKey = new UserPreferences(context).getString("apiKey");
        apiService = ApiClient.getClient(context).create(APIInterface.class);
        cartManager = new CartManager(activity);

        // Ids come from the host activity's intent, not from fragment arguments.
        Bundle bundle = activity.getIntent().getExtras();
        if(bundle != null) {
            productId = bundle.getInt("productId");
            warehouseId = bundle.getInt("warehouseId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // detail is still null on first creation, so the layout binds nothing until fetchDetail
        // binds the response.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentProductDetail, container, false);
        binding.setProductDetail(detail);
        rootView = setupViews();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fetching starts only here because the callback touches the pager, indicator and binding
        // created in onCreateView.
        fetchDetail();
    }
}
