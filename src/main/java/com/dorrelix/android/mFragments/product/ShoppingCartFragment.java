/*
 * Shows the saved shopping cart as a list, refreshes each item's stock, prices and weight from the
 * server, keeps a VAT-inclusive total, and opens checkout with the warehouse id the stock response
 * returned. onCreate prepares the API client, cart manager and api key, and onCreateView binds the
 * layout and attaches the adapter to cartItems. Each onResume runs loadStocks, which posts the
 * cart's product ids and stores the returned warehouseId and stockProducts. It then calls
 * updateCartStock, which copies those values into the cart products, saves the cart, sets the
 * enabled flag and recomputes the total. The adapter's change callback reruns updateCartStock
 * against the last stock list.
 */
package com.dorrelix.android.mFragments.product;

import app.adapters.CartAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrelix.android.APIInterface;
import com.dorrelix.android.mActivities.CheckoutActivity;
import com.dorrelix.android.mModels.CartItem;
import com.dorrelix.android.mModels.Product;
import com.dorrelix.android.mResponses.ResponseProductStock;
import com.dorrelix.android.mUtilities.CartManager;
import com.dorrelix.android.mUtilities.UserPreferences;
import com.dorrelix.android.mUtilities.LoadingDialog;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.res.ApiClient;
import com.dorrelix.android.R;
import app.binding2.ToggleListBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShoppingCartFragment extends Fragment implements View.OnClickListener {
	private ToggleListBinding binding;
	/**
	 * Set true when the cart is empty or any item is out of stock or over its stock; its value is
	 * passed straight to binding.setEnabled.
	 */
	private boolean hasStockIssue = false;

	private APIInterface api;
	private CartAdapter cartAdapter;
	private LoadingDialog loadingDialog;
	private CartManager cartManager;
	/**
	 * Only stockProducts starts initialised. cartItems stays null until setupViews, and while
	 * stockProducts is empty updateCartStock changes no product values.
	 */
	private ArrayList cartItems, stockProducts = new ArrayList();
	private String apiKey;
	private Activity activity;
	private Context context;

	/**
	 * Taken from the last successful stock response and 0 before one arrives; onClick forwards it
	 * to checkout as is.
	 */
	private int warehouseId;

	/**
	 * Only builds the request; loadStocks enqueues it.
	 */
	private Call fetchProductStocks(JsonObject jsonObject) {
		Call call = api.getProductStocks(apiKey, "professional", jsonObject);
		return call;
	}

	private void setupViews(View view) {
		MaterialButton btnNext = (MaterialButton) view.findViewById(R.id.btnNext);
		btnNext.setOnClickListener(this);
		// The adapter shows this list, and updateCartStock changes and saves it; loadStocks and
		// updateTotal read cartManager again instead.
		cartItems = cartManager.getCartItems();
		// A change from the adapter reapplies the stock values already held and recomputes the
		// total without sending a new request.
		cartAdapter = new CartAdapter(activity, cartItems, new CartAdapter.OnCartChangedListener() {
			@Override
			public void onCartChanged() {
				updateCartStock();
			}
		});
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, layoutManager.getOrientation());

		RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.rvItems);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.addItemDecoration(dividerItemDecoration);
		// No item animator, so notifyDataSetChanged redraws rows without change animations.
		mRecyclerView.setItemAnimator(null);
		mRecyclerView.setAdapter(cartAdapter);
	}

	private void loadStocks() {
		ArrayList carts = cartManager.getCartItems();
		// With an empty cart no request is sent; the flag and the enabled binding are set true and
		// the total is left as it was.
		if (carts == null || carts.isEmpty()) {
			hasStockIssue = true;
			binding.setEnabled(true);
		} else {
			try {
				// Two items with product ids 12 and 40 give the body {"product_ids":[12,40]}; ids
				// are sent in cart order, repeats included.
				JSONObject jAttributes = new JSONObject();
				JSONArray jProductIds = new JSONArray();
				for (Object item : carts) {
					CartItem cartItem = (CartItem) item;
					jProductIds.put(cartItem.getProduct().getId());
				}
				jAttributes.put("product_ids", jProductIds);

				// The org.json object is turned into the Gson JsonObject that fetchProductStocks
				// takes by parsing its string form.
				fetchProductStocks((JsonObject) JsonParser.parseString(jAttributes.toString())).
						enqueue(new Callback() {
									@Override
									public void onFailure(Call call, Throwable t) {
										// On a failed request the cart, stock list and total stay
										// unchanged.
										call.cancel();
									}

									@Override
									public void onResponse(Call call, Response response) {
										ResponseProductStock responseData = (ResponseProductStock) response.body();
										// A null body, which Retrofit gives for non-success HTTP
										// codes, or an error flag leaves everything unchanged.
										if (responseData != null && !responseData.getError()) {
											warehouseId = responseData.getWarehouseId();
											stockProducts = responseData.getProducts();
											// Stock is applied before the adapter is notified so
											// the rows draw the refreshed values.
											updateCartStock();
											cartAdapter.notifyDataSetChanged();
										}
									}
								}
						);
			} catch (JSONException e) {
				loadingDialog.dismiss();
				e.printStackTrace();
			}
		}
	}

	private void updateTotal() {
		// Sum of price with VAT times quantity: 2 × 150.0 plus 1 × 99.5 gives 399.5. An empty cart
		// still sets 0.0.
		double amount = 0.0;
		ArrayList carts = cartManager.getCartItems();
		if (carts == null || carts.isEmpty()) {
			hasStockIssue = true;
			binding.setEnabled(true);
		} else {
			for (Object item : carts) {
				CartItem cartItem = (CartItem) item;
				Product product = cartItem.getProduct();
				int quantity = cartItem.getQuantity();
				amount += (product.getProfessionalPriceWithVat() * quantity);
			}
		}
		binding.setAmount(amount);

	}

	/**
	 * stockProducts is empty until a stock response sets it.
	 * Products are matched by id. A cart item with no match keeps its previous values.
	 */
	private void updateCartStock() {
		// Reset before the scan; any single item that fails the check leaves it true.
		hasStockIssue = false;
		ArrayList carts = cartItems;
		for (Object oCartItem : carts) {
			CartItem cartItem = (CartItem) oCartItem;
			// Scans the stock list for the first product with the same id, then stops; an item
			// with no match keeps its old values and cannot raise the flag.
			for (Object oProduct : stockProducts) {
				Product stockProduct = (Product) oProduct;
				Product cartProduct = cartItem.getProduct();
				if (cartProduct.getId() == stockProduct.getId()) {
					int stockQty = stockProduct.getStockQty();
					Double professionalPrice = stockProduct.getProfessionalPrice();
					Double professionalPriceWithVat = stockProduct.getProfessionalPriceWithVat();
					Double weight = stockProduct.getWeight();

					cartProduct.setStockQty(stockQty);
					cartProduct.setProfessionalPrice(professionalPrice);
					cartProduct.setProfessionalPriceWithVat(professionalPriceWithVat);
					cartProduct.setWeight(weight);

					// Out of stock or ordered more than available
					if (stockQty == 0 || (cartItem.getQuantity() > stockQty)) {
						hasStockIssue = true;
						break;
					}
					break;
				}
			}
		}
		// updateTotal reads the cart back from cartManager, so saving first makes the total use
		// the refreshed prices.
		cartManager.saveCartItems(cartItems);
		binding.setEnabled(hasStockIssue);
		updateTotal();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnNext) {
			// Checkout opens only when the list is non-empty; otherwise a toast shows the
			// empty-cart text.
			if (!cartItems.isEmpty()) {
				Intent checkoutIntent = new Intent(activity, CheckoutActivity.class);
				checkoutIntent.putExtra("warehouseId", warehouseId);
				startActivity(checkoutIntent);
			} else {
				String emptyMessage = context.getResources().getString(R.string.empty_cart);
				Toast.makeText(context, emptyMessage, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		context = activity;

		api = ApiClient.getClient(activity).create(APIInterface.class);

		cartManager = new CartManager(activity);
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.setCancelable(false);
		UserPreferences prefs = new UserPreferences(context);
		apiKey = prefs.getString("apiKey");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart, container, false);
		// Amount stays null until the first total is computed.
		binding.setAmount(null);
		binding.setEnabled(hasStockIssue);
		View view = binding.getRoot();
		setupViews(view);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Stock is reloaded each time the fragment resumes, including after returning from
		// checkout.
		loadStocks();
	}
}
