/*
 * Shows the agent's orders in a pull-to-refresh list filtered by a tab, and lets the user pay,
 * cancel, delete or confirm receipt of each order. The orderType field drives both the underlined
 * tab and the "type" sent by requestInfo. Each NetContent task carries an integer tag, and its
 * handleResult switches on that tag to refresh the list, start a payment or update one order. The
 * doOrder field keeps the order being acted on so the later response can find it, and pay_style
 * holds the method picked in the bottom payment dialog until the payment response arrives. On the
 * pay_style 2 path, NetContent2 polls the payment status until an inquiry returns retCode "0" or
 * the poll budget runs out.
 */
package com.tallanex.shengzhanggui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tallanex.shengzhanggui.R;
import com.tallanex.shengzhanggui.adapter.CommonAdapter;
import com.tallanex.shengzhanggui.adapter.ViewHolder;
import com.tallanex.shengzhanggui.app.InitApplication;
import com.tallanex.shengzhanggui.jsondto.EnsureOrderDTO;
import com.tallanex.shengzhanggui.jsondto.MyGson;
import com.tallanex.shengzhanggui.jsondto.Order;
import com.tallanex.shengzhanggui.jsondto.OrderDTO;
import com.tallanex.shengzhanggui.jsondto.OrderDetailDTO;
import com.tallanex.shengzhanggui.jsondto.PmsNoCardResultDTO;
import com.tallanex.shengzhanggui.jsondto.PmsNoCardTransInfoDTO;
import com.tallanex.shengzhanggui.net.ActionOfUrl;
import com.tallanex.shengzhanggui.net.NetAsyncTask;
import com.tallanex.shengzhanggui.utils.AppToast;
import com.tallanex.shengzhanggui.utils.BuildConfig;
import com.tallanex.shengzhanggui.utils.HProgress;
import com.tallanex.shengzhanggui.widget.CustomDialog;
import com.tallanex.shengzhanggui.widget.FontTextView;
import com.tallanex.shengzhanggui.widget.WrapContentListView;
import com.tallanex.shengzhanggui.widget.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单 */
public class NewMyBillActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {

    /**
     * Kept as a field so anonymous listeners and the inner task classes can use the activity as a
     * Context; it is the activity itself.
     */
    private Context mContext = this;

    PullToRefreshView commonPullRefreshViewShow;
    ListView commonListViewShow;
    private CommonAdapter<Order> adapter;
    /**
     * Backing list for the order adapter. initData replaces it with an empty list, a successful
     * list response replaces it with the server's list, and order actions remove from it or
     * rewrite its entries.
     */
    private ArrayList<Order> mDates = new ArrayList<>();
    /**
     * Tab filter. It is set from the intent in onCreate and by the ranking_ methods, sent as
     * "type" by requestInfo unless it is 0, and also used as that request's tag so the response
     * reaches the list branch of NetContent.handleResult.
     */
    private int orderType;
    RelativeLayout rl_empty;
    TextView finished_text;
    private Button btn_next;
    FontTextView rb_zhifubao;
    FontTextView rb_weixin;
    FontTextView rb_yinlian;
    RelativeLayout rl_zhifubao;
    RelativeLayout rl_weixin;
    RelativeLayout rl_yinlian;
    /**
     * Chosen payment method, sent as "type" by request(Order): 1 for rl_weixin, 2 for rl_zhifubao,
     * 5 for rl_yinlian. Value 5 is never sent from btn_next, because that case opens
     * QuickPaymentActivity instead.
     */
    private int pay_style = 1;
    LinearLayout id_active_merchant_ll;
    ImageView id_tab_line_1;
    LinearLayout id_order_message_ll;
    ImageView id_tab_line_2;
    LinearLayout id_os_notice_ll;
    ImageView id_tab_line_3;
    LinearLayout id_super_notice_ll;
    ImageView id_tab_line_4;
    ImageView id_tab_line_5;

    TextView mTabActiveTv;
    TextView mTabOrderTv;
    TextView mTabOSTv;
    TextView mTabSuperTv;

    RelativeLayout rl_linedown;
    /**
     * Amount of the payment being polled. It is set from the payment response and passed to
     * PaySuccessActivity.
     */
    private String payAmount;
    /**
     * Bottom sheet for choosing a payment method. It is rebuilt on each pay tap and dismissed when
     * the pay_style 2 response arrives.
     */
    private Dialog bottomDialog;
    /**
     * Delay in milliseconds before the next payment inquiry; toRequestIsSuccess moves it from 1000
     * to 5000.
     */
    private int time = 1000;
    /**
     * Number of inquiries scheduled for the current payment, reset to 0 when a new one starts.
     */
    private int count = 0;
    /**
     * Boxed flag that NetContent2 sets once an inquiry succeeds, making toRequestIsSuccess return
     * at once; it is reset to false before each new polling run.
     */
    private Boolean mStop = false;

    FontTextView tv_delete;

    /**
     * Reads orderType from the launching intent (0 when absent), underlines the matching tab and
     * sends the first list request, then builds the adapter in initData. The list response
     * dereferences adapter, so it relies on initData having run before that response is handled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my_bill);
        ButterKnife.bind(this);
        InitApplication.getInstance().addActivity(this);

        Intent intent = this.getIntent();
        orderType = intent.getIntExtra("orderType", 0);

        // Each known orderType underlines one tab and loads the list. Any other value does
        // neither, so no request is sent here.
        switch (orderType) {
            case 0:
                //激活商户
                changeRankBg(R.id.id_active_merchant_ll);
                requestInfo();
                break;
            case 1:
                //订单消息
                changeRankBg(R.id.id_order_message_ll);
                requestInfo();
                break;
            case 2:
                //升级消息
                changeRankBg(R.id.id_super_notice_ll);
                requestInfo();
                break;
            case 3:
                //OS通知消息
                changeRankBg(R.id.id_os_notice_ll);
                requestInfo();
                break;
            case 4:
                //已完成
                changeRankBg(R.id.finished_layout);
                requestInfo();
                break;

        }
        // Builds the adapter and refresh wiring only after the first request has been sent.
        initData();

    }

    /**
     * Public wrapper around finish() for callers that hold this activity.
     */
    public void finishThis() {
        finish();
    }

    /**
     * Sends one action on one order to confirmReceipt.action. tag selects the server "type" (33
     * gives "3", 44 gives "4", 55 gives "5") and is reused as the task tag, so the reply goes to
     * the matching case in NetContent.handleResult. Example: cancelling sends tag 55 with type
     * "5", and case 55 then marks that order closed locally. Any other tag sends no "type".
     */
    private void doOrder(int tag, Order doOrder) {
        // Kept for the response handler, which removes or updates this order on success; a second
        // action started before the first reply overwrites it.
        this.doOrder = doOrder;
        Map<String, String> map = new HashMap<>();
        Map<String, String> map2 = new HashMap<>();
        map2.put("id", doOrder.getId());
        map2.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        // The notes mark 44 as confirming receipt and 55 as cancelling; 33 is sent by the delete
        // buttons.
        switch (tag) {
            case 33:
                map2.put("type", "3");
                break;
            case 44:
                //确认收货
                map2.put("type", "4");
                break;
            case 55:
                //取消订单
                map2.put("type", "5");
                break;
        }
        // The server takes the parameters as one JSON string under the key "requestData"; every
        // request in this class builds its body this way.
        map.put("requestData", MyGson.toJson(map2));
        NetContent context = new NetContent(mHandler, tag, map);
        context.execute("pmsOrderMainAction/confirmReceipt.action");
    }

    /**
     * Maps a tapped row in the payment sheet to pay_style, shows the select icon on that row's
     * radio and clears the other two. Any id other than the three rows leaves everything
     * unchanged.
     */
    private void changeBg(int viewId) {
        switch (viewId) {
            case R.id.rl_weixin:
                pay_style = 1;
                rb_weixin.setBackgroundResource(R.mipmap.icon_radio_select);
                rb_zhifubao.setBackgroundResource(R.mipmap.icon_radio_unselect);
                rb_yinlian.setBackgroundResource(R.mipmap.icon_radio_unselect);
                break;
            case R.id.rl_zhifubao:
                pay_style = 2;
                rb_weixin.setBackgroundResource(R.mipmap.icon_radio_unselect);
                rb_zhifubao.setBackgroundResource(R.mipmap.icon_radio_select);
                rb_yinlian.setBackgroundResource(R.mipmap.icon_radio_unselect);
                break;
            case R.id.rl_yinlian:
                pay_style = 5;
                rb_weixin.setBackgroundResource(R.mipmap.icon_radio_unselect);
                rb_zhifubao.setBackgroundResource(R.mipmap.icon_radio_unselect);
                rb_yinlian.setBackgroundResource(R.mipmap.icon_radio_select);
                break;
        }
    }

    /**
     * Because pay_style resets here, a payment started after returning to this screen defaults to
     * 1, whatever was picked before leaving.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pay_style = 1;
    }

    /**
     * Creates the order-list adapter, whose convert renders one card per order: order number,
     * status label, a nested non-clickable list of its products, the total and action buttons
     * chosen by status. It then attaches the adapter and registers only the header listener on the
     * pull-to-refresh view.
     */
    private void initData() {
        // Fresh list for the adapter; the first successful list response replaces it.
        mDates = new ArrayList();

        adapter = new CommonAdapter<Order>(mContext, mDates, R.layout.adapter_all_order) {

            @Override
            public void convert(ViewHolder helper, final Order item, final int position) {
                helper.setText(R.id.tv_order_num, item.getOrderId());
                // The status must be a numeric string, since it is parsed here and again in each
                // branch below. Example: "3" gives the label 待收货 and the confirm-receipt button.
                String state = getStatus(Integer.parseInt(item.getStatus()));
                helper.setText(R.id.tv_order_type, state);
                helper.setVivisble(R.id.tv_delete_order);
                // The detail list is cast to ArrayList and read directly by the nested adapter, so
                // it must be non-null.
                final ArrayList<OrderDetailDTO> orderDetailDTOS = (ArrayList<OrderDetailDTO>) item.getDetail();
                WrapContentListView lv_detail = (WrapContentListView) helper.getView(R.id.lv_detail);
                // Inner adapter for the products of one order; every call reads the list captured
                // for this card.
                lv_detail.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return orderDetailDTOS.size();
                    }

                    @Override
                    public Object getItem(int i) {
                        return orderDetailDTOS.get(i);
                    }

                    @Override
                    public long getItemId(int i) {
                        return 0;
                    }

                    // Inflates adapter_all_detail on first use and caches its child views in a
                    // ViewHolder1 stored as the view's tag; recycled views reuse that holder. The
                    // product image is loaded through Glide.
                    @Override
                    public View getView(int i, View view, ViewGroup viewGroup) {
                        ViewHolder1 holder1;
                        if (view == null) {
                            holder1 = new ViewHolder1();
                            view = View.inflate(mContext, R.layout.adapter_all_detail, null);
                            holder1.iv_pos_image = (ImageView) view.findViewById(R.id.iv_pos_image);
                            holder1.tv_pos_name = (TextView) view.findViewById(R.id.tv_pos_name);
                            holder1.tv_pos_num = (TextView) view.findViewById(R.id.tv_pos_num);
                            holder1.tv_trans_num = (TextView) view.findViewById(R.id.tv_trans_num);
                            holder1.tv_pos_sender = (TextView) view.findViewById(R.id.tv_pos_sender);
                            holder1.type = (TextView) view.findViewById(R.id.type);
                            view.setTag(holder1);
                        }
                        // The holder is read back from the tag for both new and recycled views, so
                        // the code below refills the row each time.
                        OrderDetailDTO detail = orderDetailDTOS.get(i);
                        holder1 = (ViewHolder1) view.getTag();
                        Glide.with(mContext).load(detail.getProductPic()).into(holder1.iv_pos_image);
                        holder1.tv_pos_name.setText(detail.getProductName());
                        holder1.tv_pos_num.setText("" + detail.getUnit());
                        // A missing tracking number or carrier clears the text instead of leaving
                        // a value from a recycled row.
                        if (detail.getExtends1() == null) {
                            holder1.tv_trans_num.setText("");
                        } else {
                            holder1.tv_trans_num.setText("物流单号：" + detail.getExtends1());
                        }
                        if (detail.getExtends2() == null) {
                            holder1.tv_pos_sender.setText("");
                        } else {
                            holder1.tv_pos_sender.setText("物流公司：" + detail.getExtends2());
                        }
                        // The type text is set only when agentNo is non-empty; otherwise the view
                        // keeps whatever text it already has.
                        if (detail.getAgentNo() != null && !"".equals(detail.getAgentNo())) {
                            holder1.type.setText(detail.getAgentNo());
                        }
                        return view;
                    }

                    // Returning false for every row makes the inner list's items neither
                    // selectable nor clickable.
                    @Override
                    public boolean isEnabled(int position) {
                        return false;
                    }

                });
                // A null freight shows as 0. Example: factAmount "99.00" with no freight renders
                // 合计：¥99.00(含运费¥0).
                String ship = item.getFreight() == null ? "0" : item.getFreight();
                helper.setText(R.id.tv_buy_num, "合计：¥" + item.getFactAmount() + "(含运费¥" + ship + ")");
                // Status 1: the secondary button cancels (tag 55, after confirmation) and the main
                // button opens the payment sheet.
                if (Integer.parseInt(item.getStatus()) == 1) {  //待付款

                    helper.setText(R.id.tv_delete_order, "取消订单");
                    helper.getView(R.id.tv_delete_order).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_delete_order).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each tap builds a new confirmation dialog from R.layout.dialog,
                            // whose cancel, ok and tv_message views are looked up by id.
                            final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog);
                            dialog.show();
                            TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                            TextView ok = (TextView) dialog.findViewById(R.id.ok);
                            TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
                            tv_message.setText("确认取消订单吗？");
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The order is read from the adapter's list by position when
                                    // OK is pressed, not taken from the captured item.
                                    doOrder(55, mDatas.get(position));
                                    dialog.dismiss();
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                    helper.getView(R.id.tv_delete_order).setVisibility(View.VISIBLE);
                    // The main button tv_see_transport is reused by every status branch, so each
                    // branch sets its own text, visibility and click listener on it.
                    final Button transport = (Button) helper.getView(R.id.tv_see_transport);
                    transport.setBackgroundResource(R.drawable.selector_item_press_red2_light_btn);
                    helper.setText(R.id.tv_see_transport, "付款");
                    transport.setTextColor(getResources().getColor(R.color.white));
                    transport.setVisibility(View.VISIBLE);
                    transport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Builds a new bottom sheet on every tap and rebinds the payment
                            // fields (btn_next, the radio views, the rows) to this sheet's views,
                            // so changeBg always updates the sheet being shown.
                            bottomDialog = new Dialog(mContext, R.style.BottomDialog);

                            final View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_style, null);
                            btn_next = (Button) contentView.findViewById(R.id.btn_next);
                            rb_weixin = (FontTextView) contentView.findViewById(R.id.rb_weixin);
                            rb_zhifubao = (FontTextView) contentView.findViewById(R.id.rb_zhifubao);
                            rb_yinlian = (FontTextView) contentView.findViewById(R.id.rb_yinlian);
                            rl_weixin = (RelativeLayout) contentView.findViewById(R.id.rl_weixin);
                            // A view keeps only its last click listener, so the listeners set on
                            // rl_weixin, rl_zhifubao and rl_yinlian further down replace these.
                            // All of them just call changeBg with the row id.
                            rl_weixin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    changeBg(view.getId());
                                }
                            });
                            rl_weixin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    changeBg(view.getId());
                                }
                            });
                            rl_zhifubao = (RelativeLayout) contentView.findViewById(R.id.rl_zhifubao);
                            rl_zhifubao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    changeBg(view.getId());
                                }
                            });
                            rl_yinlian = (RelativeLayout) contentView.findViewById(R.id.rl_yinlian);
                            // With rl_linedown hidden, only the three rows handled by changeBg can
                            // be chosen in this sheet.
                            rl_linedown = (RelativeLayout) contentView.findViewById(R.id.rl_linedown);
                            rl_linedown.setVisibility(View.GONE);
                            rl_yinlian.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    changeBg(view.getId());
                                }
                            });
                            tv_delete = (FontTextView) contentView.findViewById(R.id.tv_delete);
                            tv_delete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bottomDialog.dismiss();
                                }
                            });
                            // Proceeds with the method currently in pay_style. Value 5 opens
                            // QuickPaymentActivity with the order's amount and number; any other
                            // value requests a payment for this order, and the reply is handled in
                            // case 22 of NetContent.handleResult.
                            btn_next.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    if (pay_style == 5) {
                                        Intent intent = new Intent(NewMyBillActivity.this, QuickPaymentActivity.class);
                                        intent.putExtra("money", item.getFactAmount());
                                        intent.putExtra("orderNum", item.getOrderId());
                                        startActivity(intent);

                                    } else {
                                        request(item);

                                    }


                                }

                            });
                            rl_weixin = (RelativeLayout) contentView.findViewById(R.id.rl_weixin);
                            rl_weixin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    changeBg(view.getId());
                                }
                            });
                            rl_zhifubao = (RelativeLayout) contentView.findViewById(R.id.rl_zhifubao);
                            rl_zhifubao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    changeBg(view.getId());
                                }
                            });
                            rl_yinlian = (RelativeLayout) contentView.findViewById(R.id.rl_yinlian);
                            rl_yinlian.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    changeBg(view.getId());
                                }
                            });

                            // Sets the content, widens it to the full screen width and anchors the
                            // window to the bottom with the sheet animation before showing it.
                            bottomDialog.setContentView(contentView);
                            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                            contentView.setLayoutParams(layoutParams);
                            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
                            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                            bottomDialog.show();
                        }
                    });

                } else if (Integer.parseInt(item.getStatus()) == 5) {
                    // Status 5 (closed): the main button deletes the order (tag 33, after
                    // confirmation) and the secondary button is hidden.
                    helper.setText(R.id.tv_see_transport, "删除订单");
                    helper.getView(R.id.tv_see_transport).setVisibility(View.VISIBLE);
                    ((Button) helper.getView(R.id.tv_see_transport)).setTextColor(getResources().getColor(R.color.white));
                    helper.getView(R.id.tv_see_transport).setBackgroundResource(R.drawable.selector_item_press_red2_light_btn);
                    helper.getView(R.id.tv_see_transport).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog);
                            dialog.show();
                            TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                            TextView ok = (TextView) dialog.findViewById(R.id.ok);
                            TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
                            tv_message.setText("确认删除订单吗？");
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    doOrder(33, mDatas.get(position));
                                    dialog.dismiss();
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                    helper.getView(R.id.tv_delete_order).setVisibility(View.GONE);
                } else if (Integer.parseInt(item.getStatus()) == 4) {//删除订单
                    // Status 4 (completed): the secondary button deletes (tag 33, after
                    // confirmation), while the main button is hidden and given an empty listener.
                    helper.getView(R.id.tv_delete_order).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_delete_order).setBackgroundResource(R.drawable.selector_item_press_red2_light_btn);
                    helper.setText(R.id.tv_delete_order, "删除订单");
                    ((Button) helper.getView(R.id.tv_delete_order)).setTextColor(getResources().getColor(R.color.white));
                    helper.getView(R.id.tv_delete_order).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog);
                            dialog.show();
                            TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                            TextView ok = (TextView) dialog.findViewById(R.id.ok);
                            TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
                            tv_message.setText("确认删除订单吗？");
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    doOrder(33, mDatas.get(position));
                                    dialog.dismiss();
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });


                    helper.getView(R.id.tv_see_transport).setVisibility(View.GONE);
                    helper.setText(R.id.tv_see_transport, "查看物流");
                    helper.getView(R.id.tv_see_transport).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });

                } else if (Integer.parseInt(item.getStatus()) == 2) {//提醒发货
                    // Status 2 (awaiting shipment): the reminder only shows a local toast; no
                    // request is sent.
                    final Button transport = (Button) helper.getView(R.id.tv_see_transport);
                    helper.getView(R.id.tv_see_transport).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_see_transport, "提醒发货");
                    transport.setBackgroundResource(R.drawable.selector_item_press_red2_light_btn);
                    transport.setTextColor(getResources().getColor(R.color.white));
                    transport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppToast.showShortText(NewMyBillActivity.this, "提醒成功");
                        }
                    });
                    helper.getView(R.id.tv_delete_order).setVisibility(View.GONE);

                } else if (Integer.parseInt(item.getStatus()) == 3) {// 确认收货

                    // Status 3 (awaiting receipt): confirming receipt sends tag 44 straight away,
                    // with no confirmation dialog.
                    final Button transport = (Button) helper.getView(R.id.tv_see_transport);
                    helper.setText(R.id.tv_see_transport, "确认收货");
                    transport.setBackgroundResource(R.drawable.selector_item_press_red2_light_btn);
                    helper.getView(R.id.tv_see_transport).setVisibility(View.VISIBLE);
                    transport.setTextColor(getResources().getColor(R.color.white));
                    transport.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //确认收货
                            doOrder(44, mDatas.get(position));

                        }
                    });

                    helper.setText(R.id.tv_delete_order, "查看物流");
                    // INVISIBLE rather than GONE keeps the button's space in the layout while it
                    // can be neither seen nor tapped.
                    helper.getView(R.id.tv_delete_order).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_delete_order).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 查看物流
                            AppToast.showShortText(mContext, "查看物流");
                        }
                    });

                } else if (Integer.parseInt(item.getStatus()) == 6 || Integer.parseInt(item.getStatus()) == 7) {
                    // Statuses 6 and 7 share a cancel action on the main button (tag 55, after
                    // confirmation).
                    helper.setText(R.id.tv_see_transport, "取消订单");
                    helper.getView(R.id.tv_see_transport).setBackgroundResource(R.drawable.selector_item_press_red2_light_btn);
                    ((Button) helper.getView(R.id.tv_see_transport)).setTextColor(getResources().getColor(R.color.white));
                    helper.getView(R.id.tv_see_transport).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_see_transport).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog);
                            dialog.show();
                            TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
                            TextView ok = (TextView) dialog.findViewById(R.id.ok);
                            TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
                            tv_message.setText("确认取消订单吗？");
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    doOrder(55, mDatas.get(position));
                                    dialog.dismiss();
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                    helper.getView(R.id.tv_see_transport).setVisibility(View.VISIBLE);
                    // Only status 7 makes the secondary button visible again below.
                    helper.setGone(R.id.tv_delete_order);
                    // 凭证已驳回: 重新上传凭证, LineDownActivity 以 from 1 重新提交
                    if (Integer.parseInt(item.getStatus()) == 7) {
                        helper.setText(R.id.tv_delete_order, "重新提交");
                        helper.getView(R.id.tv_delete_order).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_delete_order).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, LineDownActivity.class);
                                intent.putExtra("from", 1);
                                intent.putExtra("orderNum", item.getOrderId());
                                intent.putExtra("receiverMoney", item.getFactAmount());
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
        };
        commonListViewShow.setAdapter(adapter);
        // Only the pull-down listener is registered; a pull-down reloads the current tab through
        // onHeaderRefresh.
        commonPullRefreshViewShow.setOnHeaderRefreshListener(this);
        commonPullRefreshViewShow.headerRefreshing();
        commonPullRefreshViewShow.setFooterRefresh(false);
        commonPullRefreshViewShow.setFooterInvisible();
        commonPullRefreshViewShow.onHeaderRefreshComplete();
        commonPullRefreshViewShow.onFooterRefreshComplete();

    }

    /**
     * Ends the footer animation without loading anything; the list has no paging.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {

        commonPullRefreshViewShow.onFooterRefreshComplete();
    }

    /**
     * Reloads the list for the current orderType; the response ends the header animation in
     * NetContent.handleResult.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {

        requestInfo();

    }

    /**
     * Each ranking_ method switches tab: it stores the orderType that will be sent, starts the
     * list request and underlines the tab. ranking_1 to ranking_5 use 0, 1, 6, 2 and 4 in that
     * order.
     */
    public void ranking_1() {
        orderType = 0;
        requestInfo();
        changeRankBg(R.id.id_active_merchant_ll);
    }

    public void ranking_2() {
        orderType = 1;
        requestInfo();
        changeRankBg(R.id.id_order_message_ll);
    }

    public void ranking_3() {
        orderType = 6;
        requestInfo();
        changeRankBg(R.id.id_super_notice_ll);
    }

    public void ranking_4() {
        orderType = 2;
        requestInfo();
        changeRankBg(R.id.id_os_notice_ll);
    }

    public void ranking_5() {
        orderType = 4;
        requestInfo();
        changeRankBg(R.id.finished_layout);
    }

    /**
     * Shows the underline of exactly one of the five tabs and makes the rest INVISIBLE, which
     * keeps their space in the layout. An unknown id changes nothing.
     */
    private void changeRankBg(int viewId) {
        switch (viewId) {
            case R.id.id_active_merchant_ll: //激活商户
                id_tab_line_1.setVisibility(View.VISIBLE);
                id_tab_line_2.setVisibility(View.INVISIBLE);
                id_tab_line_3.setVisibility(View.INVISIBLE);
                id_tab_line_4.setVisibility(View.INVISIBLE);
                id_tab_line_5.setVisibility(View.INVISIBLE);
                break;
            case R.id.id_order_message_ll: //订单消息
                id_tab_line_1.setVisibility(View.INVISIBLE);
                id_tab_line_2.setVisibility(View.VISIBLE);
                id_tab_line_3.setVisibility(View.INVISIBLE);
                id_tab_line_4.setVisibility(View.INVISIBLE);
                id_tab_line_5.setVisibility(View.INVISIBLE);
                break;
            case R.id.id_os_notice_ll: //OS通知消息
                id_tab_line_1.setVisibility(View.INVISIBLE);
                id_tab_line_2.setVisibility(View.INVISIBLE);
                id_tab_line_3.setVisibility(View.VISIBLE);
                id_tab_line_4.setVisibility(View.INVISIBLE);
                id_tab_line_5.setVisibility(View.INVISIBLE);
                break;
            case R.id.id_super_notice_ll://升级消息
                id_tab_line_1.setVisibility(View.INVISIBLE);
                id_tab_line_2.setVisibility(View.INVISIBLE);
                id_tab_line_3.setVisibility(View.INVISIBLE);
                id_tab_line_4.setVisibility(View.VISIBLE);
                id_tab_line_5.setVisibility(View.INVISIBLE);
                break;
            case R.id.finished_layout://已完成
                id_tab_line_1.setVisibility(View.INVISIBLE);
                id_tab_line_2.setVisibility(View.INVISIBLE);
                id_tab_line_3.setVisibility(View.INVISIBLE);
                id_tab_line_4.setVisibility(View.INVISIBLE);
                id_tab_line_5.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Requests the order list for the current tab. orderType 0 omits "type", so the server gets
     * only agent_no and commodityType "2"; any other value is sent as text, so 6 becomes
     * "type":"6".
     */
    private void requestInfo() {
        Map<String, String> map = new HashMap<>();
        Map<String, String> map2 = new HashMap<>();
        if (orderType != 0) {
            map2.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
            map2.put("type", "" + orderType);
            map2.put("commodityType", "2");
        } else {
            map2.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
            map2.put("commodityType", "2");
        }

        map.put("requestData", MyGson.toJson(map2));
        // orderType doubles as the task tag; the values 0, 1, 2, 3, 4 and 6 all fall in the list
        // branch of NetContent.handleResult.
        NetContent context = new NetContent(mHandler, orderType, map);
        context.execute("pmsOrderMainAction/myOrder.action");
    }

    /**
     * Asks obligation.action to create a payment for the order, sending pay_style as "type" along
     * with factAmount and realAmount. Tag 22 routes the reply to the branch that opens the scan
     * screen or the external payment link.
     */
    private void request(Order order) {

        Map<String, String> map = new HashMap<>();
        Map<String, String> map2 = new HashMap<>();
        map2.put("id", order.getId());
        map2.put("factAmount", order.getFactAmount());
        map2.put("agent_no", BuildConfig.getSharedPreferences("agent_name"));
        map2.put("type", "" + pay_style);
        map2.put("realAmount", order.getRealAmount());
        map.put("requestData", MyGson.toJson(map2));
        NetContent context = new NetContent(mHandler, 22, map);
        context.execute("partnerOrderMainAction/obligation.action");
    }

    /**
     * 用来查询订单支付后的状态
     */
    private String mOrderNum;

    /**
     * Sends one payment-status inquiry for mOrderNum through NetContent2 with type 3, which skips
     * the base onPreExecute. Its result either ends polling or schedules the next inquiry.
     */
    private void request() {
        PmsNoCardTransInfoDTO dto = new PmsNoCardTransInfoDTO();
        dto.setOrderNum(mOrderNum);
        dto.setAgentNo(BuildConfig.getSharedPreferences("agent_name"));
        String in = MyGson.toJson(dto);
        Map<String, String> map = new HashMap<>();
        map.put("requestData", in);
        NetContent2 context = new NetContent2(3, map);
        context.execute("pmsOrderMainAction/paymentInquiry.action");
    }

    /**
     * Polls the payment status at most 16 times. The first poll waits 1 s and every later one
     * waits 5 s, so the last one starts about 76 s after the first call, plus request time.
     * Polling stops early once a successful inquiry sets mStop. Each Alipay payment resets count
     * and time, so it gets the full budget and the 1 s first delay.
     */
    private void toRequestIsSuccess() {
        if (count > 15 || mStop) {
            return;
        }
        // Checked before the increment, so only the second call switches to 5000 ms. Trace: call 1
        // sees count 0, sleeps 1000 and leaves count at 1; call 2 sees 1 and sets 5000; calls 3 to
        // 16 keep 5000; call 17 sees 16 and returns.
        if (count == 1) {
            this.time = 5000;
        }
        count++;
        // Sleeps on a plain background thread so the UI thread is not blocked; time is read inside
        // run, when the thread starts.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(time);
                    request();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * 根据status 获取状态
     */

    private String getStatus(int status) {
        // Unknown codes give an empty label, so the status text is blank rather than an error.
        String state = "";
        switch (status) {
            case 1:
                state = "待付款";
                break;
            case 2:
                state = "待发货";
                break;
            case 3:
                state = "待收货";
                break;
            case 4:
                state = "已完成";
                break;
            case 5:
                state = "已关闭";
                break;
            case 6:
                state = "待审核";
                break;
            case 7:
                state = "凭证已驳回";
                break;

        }
        return state;
    }

    /**
     * Handles UI messages for progress and toasts: ui_show_dialog shows the progress indicator,
     * ui_dismiss_dialog hides it and ui_show_text shows a long toast for arg1. Other codes are
     * ignored. Every NetContent is given this handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case R.id.ui_show_dialog:
                    if (mContext != null)
                        HProgress.show(mContext, null);
                    break;
                case R.id.ui_dismiss_dialog:
                    HProgress.dismiss();

                    break;
                case R.id.ui_show_text:
                    if (mContext != null)
                        AppToast.showLongText(mContext, message.arg1);

                    break;
            }
        }
    };

    /**
     * Holds the views of one product row so recycled rows skip findViewById.
     */
    class ViewHolder1 {
        ImageView iv_pos_image;
        TextView tv_pos_name;
        TextView tv_pos_num;
        TextView tv_trans_num;
        TextView tv_pos_sender;
        TextView type;

    }

    /**
     * Order from the last doOrder call, read by cases 33, 44 and 55 of NetContent.handleResult.
     */
    private Order doOrder;

    /**
     * One POST to the shared JSON endpoint, with the action path passed as execute's argument; the
     * raw body is kept in result and dispatched in handleResult by the tag mType.
     */
    public class NetContent extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int mType = 1;

        /**
         * mType is the routing tag that handleResult switches on; every task is given dialog id 1.
         */
        public NetContent(Handler handler, int type, Map<String, String> pagrms) {
            super(handler);
            mParams = pagrms;
            this.mType = type;
            setDialogId(1);
        }

        @Override
        protected void handlePreExecute() {
        }

        /**
         * Stores the raw body for handleResult and returns "0" when there is one, "1" when the
         * POST returned null.
         */
        @Override
        protected String handleNetworkProcess(String... strings) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, strings[0], mParams);
            String Type;
            if (result != null) {
                Type = "0";
            } else {
                Type = "1";
            }
            return Type;
        }

        @Override
        protected void handleResult() {

            // A null or empty body ends here, so no branch runs.
            if (result == null || "".equals(result)) {
                return;
            }
            // mType is the tag given at construction. List tabs use orderType (0, 1, 2, 3, 4, 6),
            // payment creation uses 22, and order actions use 33, 44 and 55. These values must
            // stay distinct, and a type with no case here has its response dropped.
            switch (mType) {
                case 0:    // 激活商户
                case 1:    //  订单消息
                case 6:    //升级消息
                case 2:   //os通知消息
                case 3:   //待收货
                case 4://已完成
                    // Ends both refresh animations before parsing, so they stop even if the body
                    // cannot be parsed.
                    commonPullRefreshViewShow.onHeaderRefreshComplete();
                    commonPullRefreshViewShow.onFooterRefreshComplete();
                    // Parsed through MyGson; a null dto skips all of the handling below.
                    OrderDTO dto = (OrderDTO) MyGson.fromJson(mContext, result, OrderDTO.class);
                    if (dto != null) {
                        if (dto.getRetCode() == 0) {
                            List<Order> orders = dto.getOrderMain();
                            if (orders != null && orders.size() > 0) {
                                // The server's list becomes the backing list, and the cast
                                // requires it to be an ArrayList. The adapter is set on the list
                                // view again after the data change.
                                mDates = (ArrayList<Order>) orders;
                                adapter.setmDatas(mDates);
                                adapter.notifyDataSetChanged();
                                commonListViewShow.setAdapter(adapter);
                                commonListViewShow.setVisibility(View.VISIBLE);
                                rl_empty.setVisibility(View.GONE);
                            } else {
                                // An empty or missing list clears the rows and shows rl_empty in
                                // place of the list.
                                mDates.clear();
                                adapter.setmDatas(mDates);
                                adapter.notifyDataSetChanged();
                                commonListViewShow.setVisibility(View.GONE);
                                rl_empty.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // A non-zero retCode only shows the server message; the current rows
                            // stay.
                            AppToast.showLongText(mContext, dto.getRetMessage());
                        }
                    }

                    break;
                case 22:
                    EnsureOrderDTO ensureOrderDTO = (EnsureOrderDTO) MyGson.fromJson(mContext, result, EnsureOrderDTO.class);
                    if (ensureOrderDTO != null) {
                        if (ensureOrderDTO.getRetCode() == 0) {
                            // Branches on pay_style as it stands when the reply arrives: 1 opens
                            // ScanPayActivity with the code URL, amount and order number, and 2
                            // hands the code URL to the system as ACTION_VIEW and starts polling.
                            if (pay_style == 1) {
                                Intent intent = new Intent(mContext, ScanPayActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("business_name", "微信收款");
                                bundle.putInt("type", pay_style);
                                bundle.putString("codeUrl", ensureOrderDTO.getCodeUrl());
                                bundle.putString("mPayMoney", ensureOrderDTO.getTicketAmount());
                                bundle.putString("orderNum", ensureOrderDTO.getOrderNum());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else if (pay_style == 2) {
                                // bottomDialog comes from the pay tap that led here, because
                                // request(Order) is only called from that sheet's btn_next.
                                if (bottomDialog.isShowing()) {
                                    bottomDialog.dismiss();
                                }
                                // mOrderNum and payAmount must be set before polling starts,
                                // because request() sends mOrderNum and the success screen reads
                                // payAmount. mStop, count and time are reset so an earlier
                                // payment's polling does not block or shorten this one.
                                mOrderNum = ensureOrderDTO.getOrderNum();
                                payAmount = ensureOrderDTO.getTicketAmount();
                                mStop = false;
                                count = 0;
                                time = 1000;
                                toRequestIsSuccess();
                                // Polling starts before the link is opened, and its first inquiry
                                // fires about 1 s later on a background thread.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri uri = Uri.parse(ensureOrderDTO.getCodeUrl());
                                intent.setData(uri);
                                startActivity(intent);
                            } else if (pay_style == 0) {
                                AppToast.makeToast(mContext, "请选择支付方式 ");
                            }

                        } else {
                            AppToast.showLongText(mContext, ensureOrderDTO.getRetMessage());
                        }
                    }
                    break;

                // Delete succeeded: the order is taken out of the backing list.
                case 33://删除订单
                    OrderDTO orderDto = (OrderDTO) MyGson.fromJson(mContext, result, OrderDTO.class);
                    if (orderDto != null) {
                        if (orderDto.getRetCode() == 0) {
                            mDates.remove(doOrder);
                            adapter.setmDatas(mDates);
                        } else {
                            AppToast.showLongText(mContext, orderDto.getRetMessage());
                        }
                    }
                    break;
                // Confirm receipt succeeded: the order is removed from the backing list, the same
                // as after a delete.
                case 44://确认收货
                    OrderDTO orderDTO = (OrderDTO) MyGson.fromJson(mContext, result, OrderDTO.class);
                    if (orderDTO != null) {
                        if (orderDTO.getRetCode() == 0) {
                            mDates.remove(doOrder);
                            adapter.setmDatas(mDates);
                        } else {
                            AppToast.showLongText(mContext, orderDTO.getRetMessage());
                        }
                    }
                    break;

                case 55://取消订单
                    OrderDTO orderDDTT = (OrderDTO) MyGson.fromJson(mContext, result, OrderDTO.class);
                    if (orderDDTT != null) {
                        if (orderDDTT.getRetCode() == 0) {
                            // 刷新
                            List<Order> temps = new ArrayList<>();
                            // The order stays in the list, and every entry with the same orderId
                            // gets status "5", so its card re-renders as closed with the delete
                            // button. The Order objects are changed in place, so mDates holds the
                            // new status as well.
                            for (Order order : mDates) {
                                if (order.getOrderId().equals(doOrder.getOrderId())) {
                                    order.setStatus("5");
                                }
                                temps.add(order);
                            }
                            adapter.setmDatas(temps);
                        } else {
                            AppToast.showLongText(mContext, orderDDTT.getRetMessage());
                        }
                    }
                    break;
            }

        }

    }

    /**
     * Payment-status inquiry task used by the polling loop, built without the activity's Handler.
     * On success its result sets mStop and opens PaySuccessActivity; otherwise it calls
     * toRequestIsSuccess again.
     */
    public class NetContent2 extends NetAsyncTask {
        private Map<String, String> mParams;
        private String result;
        private int mType = 1;

        /**
         * mType works as in NetContent; this class only creates type 3.
         */
        public NetContent2(int type, Map<String, String> pagrms) {
            mParams = pagrms;
            this.mType = type;
            setDialogId(1);
        }

        // 轮询支付状态时不显示进度框
        @Override
        protected void onPreExecute() {
            if (mType != 3) {
                super.onPreExecute();
            }
        }

        @Override
        protected void handlePreExecute() {
        }

        /**
         * As in NetContent, keeps the raw body and returns "0" when there is one, "1" otherwise.
         */
        @Override
        protected String handleNetworkProcess(String... strings) throws Exception {
            result = httptask.getRequestbyPOST(ActionOfUrl.JsonAction.POST_URL, strings[0], mParams);
            String Type;
            if (result != null) {
                Type = "0";
            } else {
                Type = "1";
            }
            return Type;
        }

        @Override
        protected void handleResult() {
            // A null or empty body returns without calling toRequestIsSuccess, so polling stops at
            // that attempt.
            if (result == null || "".equals(result)) {
                return;
            }
            PmsNoCardResultDTO mResultDto = (PmsNoCardResultDTO) MyGson.fromJson(mContext, result, PmsNoCardResultDTO.class);
            // Success needs a parsed dto whose retCode is exactly the string "0"; a missing dto, a
            // null retCode or any other value counts as not yet paid.
            if (mResultDto != null && mResultDto.getRetCode() != null && "0".equals(mResultDto.getRetCode())) { //订单状态
                // Set before the success screen opens, so any later call to toRequestIsSuccess
                // returns at once.
                mStop = true;
                Intent intent = new Intent(mContext, PaySuccessActivity.class);
                intent.putExtra("payAmount", payAmount);
                intent.putExtra("orderNumber", mOrderNum);
                startActivity(intent);
            } else {
                // Schedules the next inquiry; toRequestIsSuccess itself enforces the limit of 16
                // polls.
                toRequestIsSuccess();  //如果未付款 状态,再次执行获取状态 操作
            }
        }
    }
}
