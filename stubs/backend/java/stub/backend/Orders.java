// 应用后台的替身: 机具申请, 订单, 线下支付凭证, 收货地址, 扫码支付. 微信/支付宝是支付服务, 这里只按订单和金额生成支付码, 支付查询一律答未支付.
package stub.backend;

import static stub.backend.BackendServer.fail;
import static stub.backend.BackendServer.ok;
import static stub.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app backend's ordering, address, QR-payment and voucher-upload endpoints by
 * registering handlers on BackendServer that read and change the shared Store tables in place
 * (agents, products, orders, addresses, qrPayments, uploads). order() builds and checks an order
 * for both submitOrderAdjust and submitOrder. Orders then move between string status codes through
 * the payment, voucher and order-action handlers. No order is marked paid here; paymentInquiry and
 * updateOrderStatus only act once something else sets the order's paid flag.
 */
class Orders {

    private final Store store;

    Orders(BackendServer server, Store store) {
        this.store = store;
        server.on("pmsOrderMainAction/machineApplication.action", this::machineApplication);
        server.on("partnerOrderMainAction/machineApplication.action", this::machineApplication);
        server.on("partnerOrderMainAction/submitOrderAdjust.action", this::submitOrderAdjust);
        server.on("pmsOrderMainAction/submitOrder.action", this::submitOrder);
        server.on("pmsOrderMainAction/updateOrderStatus.action", this::updateOrderStatus);
        server.on("pmsOrderMainAction/underLinePayment.action", this::underLinePayment);
        server.on("pmsOrderMainAction/submitAgain.action", this::submitAgain);
        server.on("pmsOrderMainAction/myOrder.action", this::myOrder);
        server.on("partnerOrderMainAction/obligation.action", this::obligation);
        server.on("pmsOrderMainAction/paymentInquiry.action", this::paymentInquiry);
        server.on("pmsOrderMainAction/confirmReceipt.action", this::confirmReceipt);
        server.on("pmsVipTransInfoAction/recharge.action", r -> qrCode(r, r.has("type") && r.get("type").getAsInt() == 1 ? "weixin" : "alipay"));
        server.on("pmsNoCardTransInfoAction/weChatNocardInfo.action", r -> qrCode(r, "weixin"));
        server.on("pmsNoCardTransInfoAction/AlipayNocardInfo.action", r -> qrCode(r, "alipay"));
        server.on("pmsMerchantAddressAction/selectAddress.action", this::selectAddress);
        server.on("pmsMerchantAddressAction/insertAddress.action", r -> saveAddress(r, null));
        server.on("pmsMerchantAddressAction/updateAddress.action", r -> saveAddress(r, str(r, "id")));
        server.on("pmsMerchantAddressAction/deleteAddress.action", this::deleteAddress);
        server.onRaw("zyb_pic/picsUpload", this::picsUpload);
    }

    private boolean unknownAgent(String agentNo) {
        return store.find("agents", "agentNumber", agentNo) == null;
    }

    /**
     * 可申请的机具(productType 为空时全部)和该代理商的收货地址, 默认地址在前
     */
    private JsonObject machineApplication(JsonObject req) {
        String agentNo = str(req, "agent_no");
        if (unknownAgent(agentNo)) {
            return Home.relogin();
        }
        String type = str(req, "productType");
        JsonObject answer = ok("查询成功");
        answer.add("product", type.isEmpty() ? store.list("products") : store.where("products", "productType", type));
        answer.add("merchantAddress", addresses(agentNo));
        return answer;
    }

    /**
     * 按请求算订单: 产品单价乘台数(或各物料台数)为货款, 核对收货人与实付金额(货款, 不含运费); 订单的 factAmount 含运费; 出错返回错误应答, 否则返回订单(未入库)
     */
    private JsonObject order(JsonObject req) {
        String agentNo = str(req, "agentNo");
        if (unknownAgent(agentNo)) {
            return Home.relogin();
        }
        JsonObject product = store.find("products", "id", str(req, "id"));
        if (product == null || !"0".equals(str(product, "status"))) {
            return fail(product == null ? "产品不存在" : str(product, "extends1"));
        }
        if (str(req, "tgName").isEmpty() || str(req, "tgMobile").isEmpty() || str(req, "tgAddress").isEmpty()) {
            return fail("请完善收货地址");
        }
        JsonArray detail = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        JsonArray materiel = req.has("materiel") ? req.getAsJsonArray("materiel") : new JsonArray();
        if (materiel.size() == 0) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(product, "id"));
            item.addProperty("singleNum", str(req, "num"));
            materiel.add(item);
        }
        for (JsonElement e : materiel) {
            JsonObject item = store.find("products", "id", str(e.getAsJsonObject(), "id"));
            int num;
            try {
                num = Integer.parseInt(str(e.getAsJsonObject(), "singleNum"));
            } catch (NumberFormatException ex) {
                num = 0;
            }
            if (item == null || num <= 0) {
                return fail("订购数量有误");
            }
            total = total.add(new BigDecimal(str(item, "price")).multiply(BigDecimal.valueOf(num)));
            JsonObject line = new JsonObject();
            line.addProperty("productPic", str(item, "picUrl"));
            line.addProperty("productName", str(item, "name"));
            line.addProperty("unit", num + "台");
            detail.add(line);
        }
        String freight = str(product, "freight").isEmpty() ? "0" : str(product, "freight");
        BigDecimal fact;
        try {
            fact = new BigDecimal(str(req, "factAmount"));
        } catch (NumberFormatException ex) {
            fact = null;
        }
        if (fact == null || fact.compareTo(total) != 0) {
            return fail("订单金额有误");
        }
        JsonObject order = new JsonObject();
        order.addProperty("agentNo", agentNo);
        order.addProperty("factAmount", total.add(new BigDecimal(freight)).setScale(2).toPlainString());
        order.addProperty("realAmount", total.setScale(2).toPlainString());
        order.addProperty("freight", freight);
        order.addProperty("type", str(req, "type"));
        order.addProperty("tgName", str(req, "tgName"));
        order.addProperty("tgMobile", str(req, "tgMobile"));
        order.addProperty("tgAddress", str(req, "tgAddress"));
        order.addProperty("message", str(req, "message"));
        order.add("urlList", req.has("urlList") ? req.get("urlList") : new JsonArray());
        order.add("detail", detail);
        return order;
    }

    /**
     * 下单前的校验: 与提交订单同样核对, 不入库
     */
    private JsonObject submitOrderAdjust(JsonObject req) {
        JsonObject order = order(req);
        return order.has("retCode") ? order : ok("订单校验通过");
    }

    /**
     * 提交订单: 线下转账(type 4)的订单待审核(6), 其余待付款(1)
     */
    private JsonObject submitOrder(JsonObject req) {
        JsonObject order = order(req);
        if (order.has("retCode")) {
            return order;
        }
        JsonArray orders = store.table("orders");
        int id = 0;
        for (JsonElement e : orders) {
            id = Math.max(id, Integer.parseInt(str(e.getAsJsonObject(), "id")));
        }
        order.addProperty("id", String.valueOf(++id));
        order.addProperty("orderId", String.format("SZG%06d", id));
        order.addProperty("status", "4".equals(str(req, "type")) ? "6" : "1");
        orders.add(order);
        JsonObject answer = ok("下单成功，等待审核！");
        answer.addProperty("orderNum", str(order, "orderId"));
        return answer;
    }

    /**
     * 已支付的待付款订单改为待发货
     */
    private JsonObject updateOrderStatus(JsonObject req) {
        JsonObject order = store.find("orders", "orderId", str(req, "orderNum"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (!"1".equals(str(order, "status")) || !isPaid(order)) {
            return fail("订单未支付");
        }
        order.addProperty("status", "2");
        return ok("订单状态已更新");
    }

    /**
     * 线下转账的收款账户
     */
    private JsonObject underLinePayment(JsonObject req) {
        JsonObject payee = store.find("offlinePayees", "type", str(req, "type"));
        if (payee == null) {
            return fail("暂无收款账户");
        }
        JsonObject answer = payee.deepCopy();
        answer.addProperty("retCode", 0);
        answer.addProperty("retMessage", "查询成功");
        return answer;
    }

    /**
     * 凭证被驳回(7)或待审核(6)的订单重新提交凭证, 回到待审核
     */
    private JsonObject submitAgain(JsonObject req) {
        JsonObject order = store.find("orders", "orderId", str(req, "orderNum"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (!"7".equals(str(order, "status")) && !"6".equals(str(order, "status"))) {
            return fail("该订单无需重新提交");
        }
        if (!req.has("url") || !req.get("url").isJsonArray() || req.getAsJsonArray("url").size() == 0) {
            return fail("请上传转账凭证");
        }
        order.add("urlList", req.get("url"));
        order.addProperty("status", "6");
        return ok("提交成功，等待审核！");
    }

    /**
     * 我的订单: type 为空时全部, 否则为该状态的订单
     */
    private JsonObject myOrder(JsonObject req) {
        String agentNo = str(req, "agent_no");
        if (unknownAgent(agentNo)) {
            return Home.relogin();
        }
        String type = str(req, "type");
        JsonArray list = new JsonArray();
        for (JsonElement e : store.where("orders", "agentNo", agentNo)) {
            if (type.isEmpty() || type.equals(str(e.getAsJsonObject(), "status"))) {
                list.add(e);
            }
        }
        JsonObject answer = ok("查询成功");
        answer.add("orderMain", list);
        return answer;
    }

    private JsonObject ownOrder(JsonObject req) {
        JsonObject order = store.find("orders", "id", str(req, "id"));
        return order != null && str(order, "agentNo").equals(str(req, "agent_no")) ? order : null;
    }

    /**
     * 待付款订单付款: 按订单号和金额生成微信(type 1)或支付宝(type 2)的支付码
     */
    private JsonObject obligation(JsonObject req) {
        JsonObject order = ownOrder(req);
        if (order == null) {
            return fail("订单不存在");
        }
        if (!"1".equals(str(order, "status"))) {
            return fail("该订单不是待付款订单");
        }
        if (!str(order, "factAmount").equals(str(req, "factAmount"))) {
            return fail("订单金额有误");
        }
        JsonObject answer = ok("下单成功");
        answer.addProperty("codeUrl", payCode("1".equals(str(req, "type")) ? "weixin" : "alipay",
                str(order, "orderId"), str(order, "factAmount")));
        answer.addProperty("orderNum", str(order, "orderId"));
        answer.addProperty("ticketAmount", str(order, "factAmount"));
        return answer;
    }

    private static String payCode(String channel, String orderNum, String amount) {
        return "https://pay.stub/" + channel + "?orderNum=" + orderNum + "&amount=" + amount;
    }

    private static boolean isPaid(JsonObject order) {
        return order.has("paid") && order.get("paid").getAsBoolean();
    }

    /**
     * 支付结果查询: 支付服务不在这里, 订单未被置为已付(paid)时一律答未支付; 已付的待付款订单如支付通知一样转为待发货
     */
    private JsonObject paymentInquiry(JsonObject req) {
        JsonObject order = store.find("orders", "orderId", str(req, "orderNum"));
        if (order == null) {
            return fail("订单不存在");
        }
        if (isPaid(order) && "1".equals(str(order, "status"))) {
            order.addProperty("status", "2");
        }
        return isPaid(order) ? ok("支付成功") : fail("订单未支付");
    }

    /**
     * 订单操作: type 3 删除已完成或已关闭的订单, 4 待收货的确认收货, 5 取消待付款, 待审核或被驳回的订单
     */
    private JsonObject confirmReceipt(JsonObject req) {
        JsonObject order = ownOrder(req);
        if (order == null) {
            return fail("订单不存在");
        }
        String status = str(order, "status");
        switch (str(req, "type")) {
            case "3":
                if (status.equals("4") || status.equals("5")) {
                    store.table("orders").remove(order);
                    return ok("订单已删除");
                }
                break;
            case "4":
                if (status.equals("3")) {
                    order.addProperty("status", "4");
                    return ok("已确认收货");
                }
                break;
            case "5":
                if (status.equals("1") || status.equals("6") || status.equals("7")) {
                    order.addProperty("status", "5");
                    return ok("订单已取消");
                }
                break;
            default:
                break;
        }
        return fail("当前订单状态不能进行此操作");
    }

    /**
     * 扫码收款的支付码, 由金额生成; 付没付由支付结果查询回答
     */
    private JsonObject qrCode(JsonObject req, String channel) {
        String amount = str(req, "payAmount");
        try {
            if (new BigDecimal(amount).signum() <= 0) {
                return fail("请输入正确的金额");
            }
        } catch (NumberFormatException e) {
            return fail("请输入正确的金额");
        }
        String orderNum = String.format("QR%06d", store.table("qrPayments").size() + 1);
        JsonObject payment = new JsonObject();
        payment.addProperty("orderNum", orderNum);
        payment.addProperty("mercId", str(req, "mercId"));
        payment.addProperty("payAmount", amount);
        store.table("qrPayments").add(payment);
        JsonObject answer = ok("生成成功");
        answer.addProperty("orderNum", orderNum);
        answer.addProperty("codeUrl", payCode(channel, orderNum, amount));
        return answer;
    }

    private JsonArray addresses(String agentNo) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.where("addresses", "agentNo", agentNo)) {
            if ("1".equals(str(e.getAsJsonObject(), "status"))) {
                list.add(e);
            }
        }
        for (JsonElement e : store.where("addresses", "agentNo", agentNo)) {
            if (!"1".equals(str(e.getAsJsonObject(), "status"))) {
                list.add(e);
            }
        }
        return list;
    }

    private JsonObject selectAddress(JsonObject req) {
        String agentNo = str(req, "agent_no");
        if (unknownAgent(agentNo)) {
            return Home.relogin();
        }
        JsonObject answer = ok("查询成功");
        answer.add("merchantAddress", addresses(agentNo));
        return answer;
    }

    /**
     * 新增(id 为 null)或修改地址; 设为默认(status 1)时该代理商的其余地址不再默认
     */
    private JsonObject saveAddress(JsonObject req, String id) {
        String agentNo = str(req, "agent_no");
        if (unknownAgent(agentNo)) {
            return Home.relogin();
        }
        if (str(req, "name").trim().isEmpty() || !str(req, "mobile").matches("1\\d{10}")) {
            return fail("请填写收货人姓名和正确的手机号");
        }
        if (str(req, "city").isEmpty() || str(req, "address").isEmpty()) {
            return fail("请填写收货地址");
        }
        JsonArray table = store.table("addresses");
        JsonObject address;
        if (id == null) {
            int max = 0;
            for (JsonElement e : table) {
                max = Math.max(max, Integer.parseInt(str(e.getAsJsonObject(), "id")));
            }
            address = new JsonObject();
            address.addProperty("id", String.valueOf(max + 1));
            address.addProperty("agentNo", agentNo);
            table.add(address);
        } else {
            address = store.find("addresses", "id", id);
            if (address == null || !agentNo.equals(str(address, "agentNo"))) {
                return fail("地址不存在");
            }
        }
        if ("1".equals(str(req, "status"))) {
            for (JsonElement e : table) {
                if (agentNo.equals(str(e.getAsJsonObject(), "agentNo"))) {
                    e.getAsJsonObject().addProperty("status", "0");
                }
            }
        }
        for (String field : new String[]{"name", "mobile", "city", "address", "status"}) {
            address.addProperty(field, str(req, field));
        }
        return ok(id == null ? "添加成功" : "修改成功");
    }

    private JsonObject deleteAddress(JsonObject req) {
        JsonObject address = store.find("addresses", "id", str(req, "id"));
        if (address == null) {
            return fail("地址不存在");
        }
        store.table("addresses").remove(address);
        return ok("删除成功");
    }

    /**
     * 转账凭证上传(multipart: requestData 与各 file): 按上传者记下每张图, 答各图的地址
     */
    private void picsUpload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        JsonObject answer;
        JsonObject request = null;
        JsonArray pics = new JsonArray();
        try {
            Matcher boundary = Pattern.compile("boundary=([^;]+)").matcher(type);
            boundary.find();
            Pattern fileName = Pattern.compile("filename=\"([^\"]*)\"");
            JsonArray uploads = store.table("uploads");
            for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
                int start = part.indexOf("\r\n\r\n");
                if (start < 0) {
                    continue;
                }
                String head = part.substring(0, start);
                String content = part.substring(start + 4, part.length() - 2);
                Matcher file = fileName.matcher(head);
                if (file.find()) {
                    JsonObject upload = new JsonObject();
                    upload.addProperty("url", "http://" + ex.getLocalAddress().getHostString() + ":"
                            + ex.getLocalAddress().getPort() + "/zyb_pic/" + (uploads.size() + 1) + "_" + file.group(1));
                    upload.addProperty("size", content.length());
                    uploads.add(upload);
                    pics.add(upload.get("url"));
                } else if (head.contains("name=\"requestData\"")) {
                    request = BackendServer.decode(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            request = null;
        }
        if (request == null) {
            answer = fail("请求报文无法解密");
        } else if (store.agent(str(request, "mobilePhone")) == null) {
            answer = Home.relogin();
        } else if (pics.size() == 0) {
            answer = fail("请选择要上传的图片");
        } else {
            for (JsonElement pic : pics) {
                store.find("uploads", "url", pic.getAsString()).addProperty("mobilePhone", str(request, "mobilePhone"));
            }
            answer = ok("上传成功");
            answer.add("pics", pics);
        }
        BackendServer.reply(ex, answer);
    }
}
