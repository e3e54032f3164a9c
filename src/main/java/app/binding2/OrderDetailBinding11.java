package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrelix.android.mModels.DeclinedOrderData;
import com.dorrelix.android.mModels.User;
import com.dorrelix.android.mResponses.ResponseOrderDetail;
import com.dorrelix.android.mUtilities.ViewBindingAdapters;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.res.ColorIds;

/**
 * Dirty bits: 0x1 is count, 0x2 status, 0x4 orderDetail and 0x8 a full rebind. Bits from 0x10 up
 * are set only on the local copy in executeBindings. They record which way a condition went and
 * never outlive the pass.
 */
public class OrderDetailBinding11 extends OrderActionsBinding2 {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIds = null;

  private long dirtyFlags = -1L;

  private final LinearLayout mboundView0;

  private final View mboundView1;

  private final View mboundView2;

  private final TextView mboundView4;

  public OrderDetailBinding11(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
  }

  private OrderDetailBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.actionContainer.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (View) bindings[4];
    this.mboundView2.setTag(null);
    this.mboundView4 = (TextView) bindings[6];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone forces a full rebind, because every input mask below includes it.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setStatus(Integer status) {
    this.orderStatus = status;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setOrderDetail(ResponseOrderDetail orderDetail) {
    this.orderDetail = orderDetail;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public void setCount(Integer count) {
    this.orderCount = count;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Integer count = this.orderCount;
    Integer status = this.orderStatus;
    ResponseOrderDetail orderDetail = this.orderDetail;
    // 0xe covers status, orderDetail and a full rebind. It gates everything that depends on the
    // sender type, the selected professional or the paid state.
    long statusOrDetailFlags = dirtyFlags & 0xeL;
    int statusValue = statusOrDetailFlags != 0L ? ViewDataBinding.safeUnbox(status) : 0;
    DeclinedOrderData orderDetailDeclinedOrderData = null;
    boolean rootVisible = true;
    boolean orderDetailSenderTypeEqualsUser;
    boolean selectedProfessionalIsStatus;
    boolean noSelectedProfessional;
    int textColor;
    int strokeColor;
    boolean orderDetailUserRemarkIsNotEmpty;
    String orderDetailUserRemark;
    int orderDetailUserFlagBlack;
    boolean userNotFlagged;

    if ((dirtyFlags & 0xfL) != 0L) {
        if (statusOrDetailFlags != 0L) {
            String orderDetailSenderType;
            int orderDetailSelectedProfessionalId;
            // A null orderDetail reads as sender type null and selected professional 0.
            // secondaryButton then shows, and primaryButton also shows if status is null or 0.
            if (orderDetail != null) {
                orderDetailSenderType = orderDetail.getSenderType();
                orderDetailSelectedProfessionalId = orderDetail.getSelectedProfessionalId();
            } else {
                orderDetailSenderType = null;
                orderDetailSelectedProfessionalId = 0;
            }
            if (orderDetailSenderType != null) {
                orderDetailSenderTypeEqualsUser = orderDetailSenderType.equals("user");
            } else {
                orderDetailSenderTypeEqualsUser = false;
            }
            if (statusOrDetailFlags != 0L) {
                if (orderDetailSenderTypeEqualsUser) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // The selected professional id is compared with the status value. For example, id 12
            // and status 12 show primaryButton and mboundView2. Id 0 with a null status counts as
            // a match too.
            selectedProfessionalIsStatus = orderDetailSelectedProfessionalId == statusValue;
            noSelectedProfessional = orderDetailSelectedProfessionalId == 0;
            if ((dirtyFlags & 0xeL) != 0L) {
                dirtyFlags |= noSelectedProfessional ? 0x80000L : 0x40000L;
            }
        } else {
            orderDetailSenderTypeEqualsUser = false;
            selectedProfessionalIsStatus = false;
            noSelectedProfessional = false;
        }
        // Button colours depend only on orderDetail. When canDeclineOrder is true, ColorMu is used
        // for both text and stroke. Otherwise text uses ColorRho and stroke uses ColorAlt2.
        long detailFlags = dirtyFlags & 0xcL;
        if (detailFlags != 0L) {
            boolean canDeclineOrder;
            if (orderDetail != null) {
                canDeclineOrder = orderDetail.getCanDeclineOrder();
            } else {
                canDeclineOrder = false;
            }
            if (detailFlags != 0L) {
                dirtyFlags |= canDeclineOrder ? 0x802000L : 0x401000L;
            }
            textColor = ViewDataBinding.getColorFromResource(this.primaryButton,
                canDeclineOrder ? ColorIds.ColorMu : ColorIds.ColorRho);
            strokeColor = ViewDataBinding.getColorFromResource(this.primaryButton,
                canDeclineOrder ? ColorIds.ColorMu : ColorIds.ColorAlt2);
        } else {
            textColor = 0;
            strokeColor = 0;
        }
        // 0xd covers count, orderDetail and a full rebind. Count matters only for actionContainer.
        long countOrDetailFlags = dirtyFlags & 0xdL;
        if (countOrDetailFlags != 0L) {
            User orderDetailUser;
            if (orderDetail != null) {
                orderDetailUser = orderDetail.getUser();
            } else {
                orderDetailUser = null;
            }
            if (orderDetailUser != null) {
                orderDetailUserFlagBlack = orderDetailUser.getFlagBlack();
            } else {
                orderDetailUserFlagBlack = 0;
            }
            // Any nonzero flagBlack, not just 1, hides mboundView1 and actionContainer. A null
            // user counts as 0, meaning not flagged.
            userNotFlagged = orderDetailUserFlagBlack == 0;
            if (countOrDetailFlags != 0L) {
                if (userNotFlagged) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // The remark depends on orderDetail alone, so it is skipped when only count changed.
            long userDetailFlags = dirtyFlags & 0xcL;
            if (userDetailFlags != 0L) {
                if (orderDetailUser != null) {
                    orderDetailUserRemark = orderDetailUser.getRemark();
                } else {
                    orderDetailUserRemark = null;
                }
                boolean remarkEmpty = TextUtils.isEmpty(orderDetailUserRemark);
                orderDetailUserRemarkIsNotEmpty = !remarkEmpty;
                if (userDetailFlags != 0L) {
                    if (!remarkEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                orderDetailUserRemark = null;
                orderDetailUserRemarkIsNotEmpty = false;
            }
        } else {
            orderDetailUserRemark = null;
            orderDetailUserFlagBlack = 0;
            userNotFlagged = false;
            orderDetailUserRemarkIsNotEmpty = false;
        }
    } else {
        orderDetailUserRemark = null;
        orderDetailSenderTypeEqualsUser = false;
        selectedProfessionalIsStatus = false;
        noSelectedProfessional = false;
        textColor = 0;
        orderDetailUserFlagBlack = 0;
        strokeColor = 0;
        userNotFlagged = false;
        orderDetailUserRemarkIsNotEmpty = false;
    }

    // Shown only when the user is unflagged and count is above 0. A null count unboxes to 0 and
    // hides it.
    boolean actionContainerVisible = (dirtyFlags & 0x200000L) != 0L && ViewDataBinding.safeUnbox(count) > 0;
    boolean orderPendingFromUser = (dirtyFlags & 0x20L) != 0L
        && (orderDetail != null ? orderDetail.getStatus() : 0) == 0;
    // The remark shows only when flagBlack is exactly 1 and the remark is non-empty. The check
    // further down clears it again when its inputs were not dirty.
    boolean remarkVisible = (dirtyFlags & 0x800L) != 0L && orderDetailUserFlagBlack == 1;
    long selectionFlags = dirtyFlags & 0xeL;
    // Visible when no professional is selected (id 0) or when the selected one matches status.
    boolean secondaryButtonVisible = selectionFlags != 0L ? (noSelectedProfessional || selectedProfessionalIsStatus) : false;
    if (selectionFlags != 0L) {
        if (!orderDetailSenderTypeEqualsUser) {
            orderPendingFromUser = false;
        }
        if (selectionFlags != 0L) {
            if (orderPendingFromUser) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        }
    } else {
        orderPendingFromUser = false;
    }
    if ((dirtyFlags & 0xcL) == 0L || !orderDetailUserRemarkIsNotEmpty) {
        remarkVisible = false;
    }
    if ((dirtyFlags & 0xdL) == 0L || !userNotFlagged) {
        actionContainerVisible = false;
    }
    // Paid needs three things in turn: sender "user", order status 0 and paid status 1. Each step
    // is forced false when the step before it failed.
    boolean orderPaid = (dirtyFlags & 0x8000L) != 0L
        && (orderDetail != null ? orderDetail.getPaidStatus() : 0) == 1;
    long paidFlags = dirtyFlags & 0xeL;
    if (paidFlags != 0L) {
        if (!orderPendingFromUser) {
            orderPaid = false;
        }
        if (paidFlags != 0L) {
            if (orderPaid) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
    } else {
        orderPaid = false;
    }
    // The declined data is read again in the next block. Either read alone leaves the local value
    // set for the comparison with status.
    long declinedDataFlags = dirtyFlags & 0x200L;
    boolean noDeclinedOrderData;
    if (declinedDataFlags != 0L) {
        if (orderDetail != null) {
            orderDetailDeclinedOrderData = orderDetail.getDeclinedOrderData();
        }
        noDeclinedOrderData = orderDetailDeclinedOrderData == null;
        if (declinedDataFlags != 0L) {
            if (noDeclinedOrderData) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
        }
    } else {
        noDeclinedOrderData = false;
    }
    long hasDeclinedDataFlags = dirtyFlags & 0x10000L;
    boolean orderDetailHasDeclinedOrderData;
    if (hasDeclinedDataFlags != 0L) {
        if (orderDetail != null) {
            orderDetailDeclinedOrderData = orderDetail.getDeclinedOrderData();
        }
        orderDetailHasDeclinedOrderData = orderDetailDeclinedOrderData != null;
        if (hasDeclinedDataFlags != 0L) {
            if (orderDetailHasDeclinedOrderData) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
    } else {
        orderDetailHasDeclinedOrderData = false;
    }
    boolean declinedByOtherProfessional = (dirtyFlags & 0x80L) != 0L
        && (orderDetailDeclinedOrderData != null ? orderDetailDeclinedOrderData.getProfessionalId() : 0)
            != ViewDataBinding.safeUnbox(status);
    if ((dirtyFlags & 0x10000L) == 0L || !orderDetailHasDeclinedOrderData) {
        declinedByOtherProfessional = false;
    }
    // Once paid, having no declined data leaves the root visible. With declined data, the root
    // shows only if the declining professional differs from status. For example, declined id 5
    // with status 7 shows it, and status 5 hides it.
    if ((dirtyFlags & 0x200L) != 0L) {
        if (!noDeclinedOrderData) {
            rootVisible = declinedByOtherProfessional;
        }
    } else {
        rootVisible = false;
    }
    long visibilityFlags = dirtyFlags & 0xeL;
    // An unpaid order hides the whole root layout, whatever the declined data says.
    if (visibilityFlags == 0L || !orderPaid) {
        rootVisible = false;
    }

    // Views are grouped by the mask of inputs they read. A change to count alone therefore touches
    // only actionContainer.
    if ((dirtyFlags & 0xcL) != 0L) {
        this.primaryButton.setTextColor(textColor);
        this.primaryButton.setStrokeColor(Converters.convertColorToColorStateList(strokeColor));
        ViewBindingAdapters.isVisible(this.mboundView1, userNotFlagged);
        TextViewBindingAdapter.setText(this.mboundView4, orderDetailUserRemark);
        ViewBindingAdapters.isVisible(this.mboundView4, remarkVisible);
    }
    if (visibilityFlags != 0L) {
        ViewBindingAdapters.isVisible(this.primaryButton, selectedProfessionalIsStatus);
        ViewBindingAdapters.isVisible(this.secondaryButton, secondaryButtonVisible);
        ViewBindingAdapters.isVisible(this.mboundView0, rootVisible);
        ViewBindingAdapters.isVisible(this.mboundView2, selectedProfessionalIsStatus);
    }
    if ((dirtyFlags & 0xdL) != 0L) {
        ViewBindingAdapters.isVisible(this.actionContainer, actionContainerVisible);
    }
  }
}
