/*
 * Loads the complaint types and submits a complaint about an order. The activity fills
 * selectedIndexes from the list adapter. submitComplaint maps those indexes to type ids and sends
 * them with the order's member, id, number and service type. On success it shows the server
 * message and closes the screen. The binding's complaint bean serves for both display and id
 * lookup.
 */
package com.fenvatia.cyzxsj.main.frag.order.complaint;

import android.text.TextUtils;

import com.blankj.utilcode.util.EmptyUtils;
import com.huage.http.bean.Result;
import com.huage.ui.viewmodel.BaseViewModel;
import com.huage.ui.viewmodel.ResultSubscriber;
import com.huage.utils.LogUtil;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.fenvatia.cyzxsj.api.ApiServices.OrderApi;
import com.fenvatia.cyzxsj.databinding.ComplaintBinding;
import com.fenvatia.cyzxsj.main.frag.order.bean.ComplaintBean;
import com.fenvatia.cyzxsj.main.frag.order.bean.ComplaintsListBean;
import com.fenvatia.cyzxsj.main.frag.order.bean.OrderDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class ComplaintViewModel extends BaseViewModel<ComplaintBinding, ComplaintView> {

    public ReplyCommand submitCommand;

    //所选取的投诉类型的索引
    public ArrayList<String> selectedIndexes = new ArrayList<>();
    //所选投诉类型的id，以逗号分隔
    private String selectedIds = "";

    public ComplaintViewModel(ComplaintBinding mBinding, ComplaintView activityView) {
        super(mBinding, activityView);
        // Runs submitComplaint when the bound command fires.
        submitCommand = new ReplyCommand(() -> submitComplaint());
    }

    @Override
    protected void init() {
        getmBinding().setComplaintVM(this);
        loadComplaints();
    }

    private void loadComplaints() {
        // Requests the complaint types with the fixed argument 5. The view and binding are filled
        // only when data comes back.
        add(OrderApi.getInstance().getComplaints(5),
                new ResultSubscriber<Result<ComplaintsListBean>, ComplaintView>(getmView(), false) {
                    @Override
                    protected void onSuccess(Result<ComplaintsListBean> s) {
                        LogUtil.d(s.toString());
                        if (s.getData() != null) {
                            getmView().setAdapter(s.getData());
                            getmBinding().setComplaintBean(s.getData());
                        }
                    }
                }, true);
    }

    /**
     * 投诉请求网络
     */
    private void submitComplaint() {
        OrderDetailsBean orderDetails = getmView().getOrderDetails();
        // selectedIds is updated only when at least one type is selected and resolves to an id.
        // Otherwise it keeps its earlier value, which starts as "".
        if (selectedIndexes.size() > 0 && !TextUtils.isEmpty(buildSelectedIds())) {
            try {
                selectedIds = buildSelectedIds();
            } catch (NumberFormatException e) {
                LogUtil.d(e.toString());
            }
        }

        if (orderDetails != null) {
            // Sends the member and order id as strings, plus the order number, service type, the
            // comma-joined ids and the fixed value 2.
            add(OrderApi.getInstance().complants(String.valueOf(orderDetails.getMember()), String.valueOf(orderDetails
                    .getId
                    ()), orderDetails.getNo(), orderDetails.getService_type(), selectedIds, 2), new
                    ResultSubscriber<Result,
                    ComplaintView>(getmView(), true) {
                @Override
                protected void onSuccess(Result s) {
                    getmView().showToast(s.getMsg());
                    getmView().getmActivity().finish();
                }

                @Override
                protected void onError(int code, String msg, String resultJsonObject) {
                    super.onError(code, msg, resultJsonObject);
                    // After the base error handling, the raw result JSON is shown to the user as a
                    // tip.
                    getmView().showTip(resultJsonObject);
                }
            }, true);
        }
    }


    /**
     * 构建所选投诉类型的id
     *
     * @return 投诉类型的id
     */
    private String buildSelectedIds() {
        // Appends the id of each selected complaint type, each followed by a comma. For example,
        // indexes ["1"] over types with ids 3 and 8 give "8,". A bad index ends the loop, and the
        // ids built so far are returned.
        StringBuilder ids = new StringBuilder();
        try {
            if (EmptyUtils.isNotEmpty(selectedIndexes)) {
                for (int i = 0; i < selectedIndexes.size(); i++) {
                    if (getmBinding().getComplaintBean() != null) {
                        List<ComplaintBean> complaints = getmBinding().getComplaintBean().getComplaintsList();
                        if (EmptyUtils.isNotEmpty(complaints)) {
                            ids.append(complaints.get(Integer.parseInt(selectedIndexes.get(i))).getId());
                            ids.append(",");
                        }
                    }
                }
            }
        } catch (NullPointerException | NumberFormatException | IndexOutOfBoundsException e) {
            LogUtil.i(e.getMessage());
        }
        LogUtil.d("ids :" + ids.toString());
        return ids.toString();
    }
}
