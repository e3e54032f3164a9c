package app.products;

import app.adapters.ProductAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.ProductDetailActivity;
import com.dorrelix.android.mActivities.ShoppingCartActivity;
import com.dorrelix.android.mModels.Product;
import com.dorrelix.android.mResponses.ResponseProduct;
import com.dorrelix.android.mUtilities.CartManager;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import app.res.ApiClient;
import com.dorrelix.android.R;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows products in a two-column grid, fetched 20 per page. Swipe-to-refresh restarts from page 0,
 * and the floating button opens the cart.
 */
public class ProductFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    // ============================================================
    // Constants
    // ============================================================
    private final String TAG = "ProductFragment";
    /**
     * Sent with the first request; after that, each successful response replaces it.
     */
    private static final int DEFAULT_WAREHOUSE_ID = 0;

    // ============================================================
    // Member Variables - Grouped by Purpose
    // ============================================================

    // UI Components
    private AVLoadingIndicatorView loadingIndicator;
    private SwipeRefreshLayout swipeRefresh;
    private RelativeLayout emptyView;
    private TextView cartCountText;

    // Data & State
    private ProductAdapter adapter;
    /**
     * Created once in onCreate and given to the adapter. Refresh and a new view clear this same
     * list in place and never reassign it.
     */
    private ArrayList products;
    private CartManager cartCounter;
    private APIInterface api;
    private String apiKey;
    private int professionalId;
    private int warehouseId = DEFAULT_WAREHOUSE_ID;

    // Pagination
    private int page = 0;
    /**
     * The scroll listener loads more only while this is false. Scheduling a load sets it true, and
     * a full page, or a failed later page, sets it false again.
     */
    private boolean hasMore = true;

    // Context
    private Context context;
    private Activity activity;

    // ============================================================
    // Factory Method
    // ============================================================

    public static ProductFragment newInstance() {
        return new ProductFragment();
    }

    // ============================================================
    // API Communication
    // ============================================================

    /**
     * Creates the API call for fetching products
     */
    private Call<ResponseProduct> createProductsCall() {
        // Arguments are the zero-based page index, a page size of 20, the professional, an empty
        // string, and the current warehouse.
        return api.getProducts(
                apiKey,
                "professional",
                page,
                20,
                professionalId,
                "",
                warehouseId
        );
    }

    /**
     * Fetches and processes products from the API
     */
    private void requestProducts() {
        createProductsCall().enqueue(new Callback<ResponseProduct>() {
            @Override
            public void onFailure(Call<ResponseProduct> call, Throwable t) {
                call.cancel();
                Log.d(TAG, "check error products02" + t.getMessage());
                loadingIndicator.setVisibility(View.GONE);
                if (page > 0) {
                    adapter.removeLoadingItem();
                    page--;
                    hasMore = false;
                }
            }

            @Override
            public void onResponse(Call<ResponseProduct> call, Response<ResponseProduct> response) {
                // Hidden for every response, including non-200 ones, before the status is checked.
                loadingIndicator.setVisibility(View.GONE);

                // A non-200 status leaves the list unchanged and drops any loading row, as an error
                // reply does.
                if (response.code() != 200) {
                    adapter.removeLoadingItem();
                    return;
                }

                ResponseProduct json = response.body();
                Boolean error = json.getError();
                Log.d(TAG, "check error products00" + error);

                // A null flag counts as an error, and the null check comes first so unboxing
                // cannot throw.
                if (error == null || error) {
                    // Remove loading item
                    adapter.removeLoadingItem();
                    return;
                }

                // Update warehouse ID for future pagination
                warehouseId = json.getWarehouseId();

                // Remove loading indicator before adding new items
                if (page > 0) {
                    // Page 0 has no loading row because the first load uses the full-screen
                    // indicator. Later pages get one from loadMoreDelayed.
                    adapter.removeLoadingItem();
                }

                // Process products
                int limit = json.getLimit();
                ArrayList<Product> newProducts = json.getProducts();
                // Appends to the list. Refresh and a new view clear it first, so page 0 starts it afresh.
                products.addAll(newProducts);

                // A full page allows loading the next one
                if (newProducts.size() == limit) {
                    // Setting false re-enables the scroll listener. A shorter page leaves it true,
                    // so no further page is requested.
                    hasMore = false;
                }

                // Full rebind, because items were appended and a loading row may have been
                // removed.
                adapter.notifyDataSetChanged();
            }
        });
    }

    // ============================================================
    // Pagination
    // ============================================================

    /**
     * Loads more products with a delay
     */
    private void loadMoreDelayed() {
        // The loading row appears at once, and the request is sent one second later.
        adapter.addLoadingItem();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page advances only when the delayed request actually runs.
                page++;
                requestProducts();
            }
        }, 1000L);
        // Set right away so scroll events during the one-second delay don't schedule duplicate
        // loads.
        hasMore = true;
    }

    // ============================================================
    // UI Setup
    // ============================================================

    /**
     * Binds all views and sets up listeners
     */
    private void bindViews(View root) {
        // Loading indicator
        loadingIndicator = (AVLoadingIndicatorView) root.findViewById(R.id.loading_indicator);

        // Swipe to refresh
        swipeRefresh = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout_products);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorMu);

        // Cart badge container
        emptyView = (RelativeLayout) root.findViewById(R.id.empty_view_cart);

        // Cart count
        cartCountText = (TextView) root.findViewById(R.id.custom_cart_count);

        // FAB - Navigate to cart
        FloatingActionButton fab = (FloatingActionButton) root.findViewById(R.id.myFAB);
        fab.setOnClickListener(this);

        // Initialize cart badge
        updateCartBadge();

        // Setup RecyclerView
        setupRecycler(root);
    }

    /**
     * Sets up the RecyclerView with grid layout and scroll listener
     */
    private void setupRecycler(View root) {
        // The click callback passes the position too, but only the product is used.
        adapter = new ProductAdapter(products, (product, pos) -> {
            openProductDetail(product, pos);
        });

        final GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 1 fills one of the two columns, and type 2 spans the whole row.
                switch (adapter.getItemViewType(position)) {
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                    default:
                        return -1;
                }
            }
        });

        RecyclerView mRecyclerView = (RecyclerView) root.findViewById(R.id.product_recycler_list);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
        // Runs on every scroll event and starts the next page once the end is in view.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItems = layoutManager.getChildCount();
                int totalItems = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                // Load more when scrolled to end
                if (!hasMore) {
                    // Example: 6 visible plus 14 scrolled past against 20 total reaches the end.
                    if ((visibleItems + pastVisibleItems) >= totalItems) {
                        loadMoreDelayed();
                    }
                }
            }
        });
    }

    /**
     * Updates the cart badge visibility and count
     */
    private void updateCartBadge() {
        // The count text is set even when the badge is hidden at zero.
        int cartCounterTotal = cartCounter.getCount();

        emptyView.setVisibility(
                cartCounterTotal > 0
                        ? View.VISIBLE
                        : View.GONE
        );
        cartCountText.setText(String.valueOf(cartCounterTotal));
    }

    // ============================================================
    // Navigation
    // ============================================================

    /**
     * Opens the product detail activity
     */
    private void openProductDetail(Product product, int position) {
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("productId", product.getId());
        // This is whatever the last response supplied, or 0 before any response.
        intent.putExtra("warehouseId", warehouseId);
        startActivity(intent);
    }

    // ============================================================
    // Lifecycle Methods
    // ============================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize context and activity
        activity = getActivity();
        context = activity;

        // Initialize API
        api = ApiClient.getClient(activity).create(APIInterface.class);

        // Initialize cart manager
        cartCounter = new CartManager(activity);

        // Initialize data
        products = new ArrayList<>();

        // Get user preferences
        UserPreferences userPreference = new UserPreferences(getActivity());
        // Read once per fragment creation, so later preference changes aren't seen here.
        apiKey = userPreference.getString("apiKey");
        professionalId = userPreference.getInt("professionalId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_product, container, false);

        bindViews(root);
        // The first page is requested every time the view is created, into an emptied list.
        page = 0;
        products.clear();
        requestProducts();

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on resume so cart changes made in another activity show up.
        updateCartBadge();
    }

    // ============================================================
    // Event Handlers
    // ============================================================

    @Override
    public void onRefresh() {
        loadingIndicator.setVisibility(View.VISIBLE);
        // The page resets before the list is cleared, and the request follows 1.5 seconds later.
        page = 0;
        products.clear();
        adapter.notifyDataSetChanged();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The spinner stops when the request is sent, not when it completes.
                swipeRefresh.setRefreshing(false);
                requestProducts();
            }
        }, 1500L);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The floating button is the only view that registers this listener.
        if (id == R.id.myFAB) {
            // Navigate to shopping cart
            Intent intent = new Intent(activity, ShoppingCartActivity.class);
            startActivity(intent);
        }
    }
}
