/*
 * Declares the views and bindable inputs for a signing screen. The views are five buttons, a
 * signature pad, an image, three recycler lists and a refresh wrapper. The data is an order
 * detail, a confirmed flag and three raw lists. All setters are abstract, and getConfirmed is the
 * one member implemented here.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public abstract class SignatureBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final ImageView signatureImage;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView photoView;

  @NonNull
  public final RecyclerView fileView;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  protected ResponseOrderDetail orderDetail;

  /**
   * itemList, photoList and fileList use raw ArrayList, so element types are only checked when
   * items are cast on use.
   */
  @Bindable
  protected ArrayList itemList;

  /**
   * Boxed, so it has three states: true, false, or null until set or when set to null.
   */
  @Bindable
  protected Boolean confirmed;

  @Bindable
  protected ArrayList photoList;

  @Bindable
  protected ArrayList fileList;

  /**
   * Stores each of the twelve views unchanged; the five buttons share one type, so a call that
   * swaps two of them still compiles and binds the wrong button.
   */
  protected SignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, MaterialButton saveButton, MaterialButton clearButton,
      MaterialButton submitButton, MaterialButton retryButton, ImageView signatureImage,
      LinearLayout buttonLayout, RecyclerView listView, RecyclerView photoView,
      RecyclerView fileView, SignaturePad signaturePad, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.clearButton = clearButton;
    this.submitButton = submitButton;
    this.retryButton = retryButton;
    this.signatureImage = signatureImage;
    this.buttonLayout = buttonLayout;
    this.listView = listView;
    this.photoView = photoView;
    this.fileView = fileView;
    this.signaturePad = signaturePad;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setOrderDetail(@Nullable ResponseOrderDetail orderDetail);

  public abstract void setItems(@Nullable ArrayList items);

  public abstract void setConfirmed(@Nullable Boolean confirmed);

  /**
   * Returns the stored field as is, so callers must check for null before unboxing.
   */
  @Nullable
  public Boolean getConfirmed() {
    return confirmed;
  }

  public abstract void setPhotos(@Nullable ArrayList photos);

  public abstract void setFiles(@Nullable ArrayList files);
}
