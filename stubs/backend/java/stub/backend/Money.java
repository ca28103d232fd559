// 应用后台的替身: 钱款(提现, 账单, 结算卡, 发展金, 董事分红, 优惠券, 发票).
package stub.backend;

import static stub.backend.BackendServer.fail;
import static stub.backend.BackendServer.ok;
import static stub.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.tallanex.shengzhanggui.utils.MyMd5;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

class Money {

    /** 超出发票余额的部分扣的服务费率(提现页的说明: 超出发票余额部分扣减8%的服务费) */
    private static final BigDecimal FEE_RATE = new BigDecimal("0.08");

    private final Store store;
    private final BackendServer server;
    private final Random random = new Random();

    Money(BackendServer server, Store store) {
        this.store = store;
        this.server = server;
        server.on("pmsAgentInfoAction/drawingsShow.action", this::drawingsShow);
        server.on("CashProfitAction/ForProfitToCash.action", this::toCash);
        server.on("pmsAgentInfoAction/drawingsDetail.action", this::drawingsDetail);
        server.on("CashProfitAction/selectProfitNoList.action", this::profitNoList);
        server.on("pmsMerchantBankAction/selectBank.action", this::selectBank);
        server.on("pmsMerchantBankAction/updateBank.action", this::updateBank);
        server.on("payCmmtufitAction/searchBankList.action", this::searchBankList);
        server.on("cloudAgentLeaderInfoAction/selectLeaderInfo.action", this::leaderInfo);
        server.on("cloudAgentLeaderInfoAction/leaderCashShow.action", this::leaderCashShow);
        server.on("cloudAgentLeaderInfoAction/leaderCash.action", this::leaderCash);
        server.on("cloudAgentLeaderInfoAction/leaderCashList.action", this::leaderCashList);
        server.on("cloudAgentLeaderInfoAction/leaderCashListDetail.action", this::leaderCashDetail);
        server.on("cloudAgentDirectorInfoAction/selectCloudAgentDirectorInfo.action", this::directorInfo);
        server.on("cloudAgentDirectorInfoAction/selectCloudAgentDirectorInfoList.action", this::directorMembers);
        server.on("cloudAgentDirectorDividendAction/selectCloudAgentDirectorDividend.action", this::directorDividends);
        server.on("pmsOrderMainAction/ticketInfomation.action", this::tickets);
        server.on("pmsOrderMainAction/ticketInfomationDetails.action", this::ticket);
        server.on("ControInvoicesAction/invoicemessage.action", r -> invoiceMessage());
        server.on("ControInvoicesAction/makeoutaninvoice.action", this::makeInvoice);
        server.on("ControInvoicesAction/ControInvoicesDetail.action", this::invoiceDetail);
        server.on("ControInvoicesAction/updateInvoice.action", this::updateInvoice);
        server.onRaw("hk_upload/fileUnlinePamentImgUpload", this::uploadInvoice);
    }

    /**
     * 提现信息: 代理商的余额与结算卡尾号
     */
    private JsonObject drawingsShow(JsonObject req) {
        String agent = str(req, "agentNumber");
        JsonObject wallet = store.find("wallets", "agentNumber", agent);
        if (wallet == null) {
            return Home.relogin();
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("activationBalance", str(wallet, "activationBalance"));
        answer.addProperty("amount", str(wallet, "profitBalance"));
        answer.addProperty("profitBalance", str(wallet, "profitBalance"));
        answer.addProperty("invoiceBalance", str(wallet, "invoiceBalance"));
        answer.add("tips", store.list("drawTips"));
        JsonObject card = store.find("bankCards", "agentNumber", agent);
        if (card != null) {
            answer.addProperty("bankTail", str(card, "bankName") + "(" + tail(card) + ")");
            answer.addProperty("clrMerc", str(card, "bankCardNumber"));
        }
        return answer;
    }

    /**
     * 提现到结算卡: 核对密码(有时)与验证码, 从奖励余额(type 1)或收益余额(type 2)扣除, 记一笔审核中的提现
     */
    private JsonObject toCash(JsonObject req) {
        JsonObject cash = req.has("cashprofit") ? req.getAsJsonObject("cashprofit") : new JsonObject();
        JsonObject agent = store.find("agents", "creationName", str(cash, "mobilePhone"));
        if (agent == null) {
            return Home.relogin();
        }
        String password = str(cash, "password");
        if (!password.isEmpty() && !MyMd5.getMD5Code(password).equals(str(agent, "password"))) {
            return fail("登录密码错误");
        }
        JsonObject captcha = store.find("captchas", "mobilePhone", str(cash, "mobilePhone"));
        if (str(cash, "messageCode").isEmpty() || captcha == null || !str(captcha, "code").equals(str(cash, "messageCode"))) {
            return fail("验证码错误");
        }
        String number = str(agent, "agentNumber");
        JsonObject card = store.find("bankCards", "agentNumber", number);
        if (card == null) {
            return fail("请先绑定结算卡");
        }
        BigDecimal amount = money(str(cash, "amount"));
        if (amount == null || amount.signum() <= 0) {
            return fail("请输入正确的提现金额");
        }
        JsonObject wallet = store.find("wallets", "agentNumber", number);
        if (wallet == null) {
            return fail("余额不足");
        }
        String field = "1".equals(str(cash, "type")) ? "activationBalance" : "profitBalance";
        BigDecimal balance = money(str(wallet, field));
        if (amount.compareTo(balance) > 0) {
            return fail("余额不足");
        }
        BigDecimal invoice = money(str(wallet, "invoiceBalance"));
        BigDecimal fee = amount.subtract(invoice).max(BigDecimal.ZERO).multiply(FEE_RATE).setScale(2, RoundingMode.HALF_UP);
        wallet.addProperty(field, text(balance.subtract(amount)));
        wallet.addProperty("invoiceBalance", text(invoice.subtract(amount.min(invoice))));
        store.table("captchas").remove(captcha);

        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject bill = new JsonObject();
        bill.addProperty("agentNumber", number);
        bill.addProperty("profitDetail", "3");
        bill.addProperty("type", "1".equals(str(cash, "type")) ? "奖励提现" : "收益提现");
        bill.addProperty("amount", text(amount));
        bill.addProperty("fee", text(fee));
        bill.addProperty("factAmount", text(amount.subtract(fee)));
        bill.addProperty("time", now);
        bill.addProperty("paytime", now);
        bill.addProperty("profitDate", now.substring(0, 10));
        bill.addProperty("bankName", str(card, "bankName"));
        bill.addProperty("tail", tail(card));
        bill.addProperty("name", str(card, "name"));
        bill.addProperty("payType", "对私账户");
        bill.addProperty("bankDtail", str(card, "bankName"));
        bill.addProperty("orderNum", "T" + System.currentTimeMillis());
        bill.addProperty("status", "4");
        store.table("bills").add(bill);
        return ok("提现申请已提交");
    }

    /**
     * 账单明细: 代理商某月(queryMonth)的明细, queryType 0 全部, 1 入账(奖励, 分润), 2 提现; 按 pageNum, pageSize 分页.
     * 没有代理商编号时登录已失效
     */
    private JsonObject drawingsDetail(JsonObject req) {
        // 提现记录页不带代理商编号: 按登录的会话
        String agent = req.has("agentNumber") ? str(req, "agentNumber") : String.valueOf(server.sessionAgent());
        if (store.find("agents", "agentNumber", agent) == null) {
            return Home.relogin();
        }
        // 提现记录页不带查询类型与月份: 只列提现(2)
        String type = req.has("queryType") ? str(req, "queryType") : "2";
        String month = str(req, "queryMonth");
        JsonArray rows = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : store.where("bills", "agentNumber", agent)) {
            JsonObject bill = e.getAsJsonObject();
            boolean drawing = "3".equals(str(bill, "profitDetail"));
            if (("1".equals(type) && drawing) || ("2".equals(type) && !drawing) || !str(bill, "time").startsWith(month)) {
                continue;
            }
            rows.add(bill);
            sum = "2".equals(type) || !drawing ? sum.add(money(str(bill, "amount"))) : sum;
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("2".equals(type) ? "amountSum" : "profitSum", text(sum));
        answer.add("drawing", page(rows, req));
        return answer;
    }

    /**
     * 某明细类型(queryType)下的账单类型名
     */
    private JsonObject profitNoList(JsonObject req) {
        String type = str(req, "queryType");
        JsonArray names = new JsonArray();
        for (JsonElement e : store.table("bills")) {
            JsonObject bill = e.getAsJsonObject();
            boolean drawing = "3".equals(str(bill, "profitDetail"));
            boolean wanted = "0".equals(type) || ("1".equals(type) != drawing);
            if (wanted && !names.contains(bill.get("type"))) {
                names.add(bill.get("type"));
            }
        }
        JsonObject answer = ok("查询成功");
        answer.add("profitNoList", names);
        return answer;
    }

    /**
     * 代理商的结算卡: 卡号(clrMerc), 银行名和持卡人
     */
    private JsonObject selectBank(JsonObject req) {
        if (store.find("agents", "agentNumber", str(req, "agentNumber")) == null) {
            return Home.relogin();
        }
        JsonObject card = store.find("bankCards", "agentNumber", str(req, "agentNumber"));
        if (card == null) {
            return fail("您还没有绑定结算卡");
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("clrMerc", str(card, "bankCardNumber"));
        answer.addProperty("bankname", str(card, "bankName"));
        answer.addProperty("name", str(card, "name"));
        return answer;
    }

    /**
     * 绑定或变更结算卡: 卡号, 总行名, 银行编号, 开户省市; 没给持卡人时沿用原卡的, 再没有用代理商名
     */
    private JsonObject updateBank(JsonObject req) {
        JsonObject agent = store.find("agents", "agentNumber", str(req, "agentNumber"));
        if (agent == null) {
            return Home.relogin();
        }
        String number = str(req, "bankCardNumber");
        if (!number.matches("\\d{15,19}") || str(req, "headquartersName").isEmpty()) {
            return fail("结算卡信息不完整");
        }
        JsonObject card = store.find("bankCards", "agentNumber", str(agent, "agentNumber"));
        if (card == null) {
            card = new JsonObject();
            card.addProperty("agentNumber", str(agent, "agentNumber"));
            card.addProperty("name", str(agent, "shortName"));
            store.table("bankCards").add(card);
        }
        if (!str(req, "name").isEmpty()) {
            card.addProperty("name", str(req, "name"));
        }
        card.addProperty("bankName", str(req, "headquartersName"));
        card.addProperty("headquartersName", str(req, "headquartersName"));
        card.addProperty("bankCode", str(req, "bankCode"));
        card.addProperty("bankCardNumber", number);
        card.addProperty("provinceId", str(req, "provinceId"));
        card.addProperty("cityId", str(req, "cityId"));
        card.addProperty("mobilePhone", str(req, "mobilePhone"));
        // 实名认证的结算卡一步也走这里: 代理商记下结算卡与开户许可证照片
        agent.addProperty("contracttype", "2");
        agent.addProperty("contractBankNo", number);
        agent.addProperty("contractBank", str(req, "headquartersName"));
        agent.addProperty("accounturl", str(req, "accounturl"));
        return ok("修改成功");
    }

    /**
     * 银行列表, 有 bankname 时只列名字含它的
     */
    private JsonObject searchBankList(JsonObject req) {
        JsonArray banks = new JsonArray();
        for (JsonElement e : store.list("banks")) {
            if (str(e.getAsJsonObject(), "bankname").contains(str(req, "bankname"))) {
                banks.add(e);
            }
        }
        JsonObject answer = ok("查询成功");
        answer.add("list", banks);
        return answer;
    }

    /**
     * 发展金: 总额, 可提(drawmoney), 已提(depmoney), 待发(nomoney), 与各下级带来的发展金
     */
    private JsonObject leaderInfo(JsonObject req) {
        JsonObject leader = store.find("leaders", "leaderno", str(req, "leaderno"));
        if (leader == null) {
            return fail("您还不是团队长, 暂无发展金");
        }
        JsonObject answer = leader.deepCopy();
        answer.addProperty("retCode", 0);
        answer.addProperty("retMessage", "查询成功");
        answer.add("cloudAgentDevelopDatas", store.where("leaderDevelops", "leaderno", str(req, "leaderno")));
        return answer;
    }

    /**
     * 发展金提现信息: 可提发展金, 保证金, 说明与结算卡
     */
    private JsonObject leaderCashShow(JsonObject req) {
        JsonObject leader = store.find("leaders", "leaderno", str(req, "leaderno"));
        JsonObject card = store.find("bankCards", "agentNumber", str(req, "leaderno"));
        if (leader == null) {
            return fail("您还不是团队长, 暂无发展金");
        }
        if (card == null) {
            return fail("请先绑定结算卡");
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("developmoney", str(leader, "drawmoney"));
        answer.addProperty("promisemoney", str(leader, "promisemoney"));
        JsonArray notes = new JsonArray();
        for (JsonElement tip : store.list("drawTips")) {
            JsonObject note = new JsonObject();
            note.add("description", tip);
            notes.add(note);
        }
        answer.add("description", notes);
        answer.addProperty("cardtail", str(card, "bankName") + "(" + tail(card) + ")");
        answer.addProperty("cardnum", str(card, "bankCardNumber"));
        return answer;
    }

    /**
     * 发展金提现到结算卡(cardNo 认出团队长): type 1 从可提发展金, 2 从保证金扣除, 记一笔审核中的提现
     */
    private JsonObject leaderCash(JsonObject req) {
        JsonObject cash = req.has("cashprofit") ? req.getAsJsonObject("cashprofit") : new JsonObject();
        JsonObject card = store.find("bankCards", "bankCardNumber", str(cash, "cardNo"));
        JsonObject leader = card == null ? null : store.find("leaders", "leaderno", str(card, "agentNumber"));
        if (leader == null) {
            return fail("结算卡有误");
        }
        JsonObject agent = store.find("agents", "agentNumber", str(card, "agentNumber"));
        String password = str(cash, "password");
        if (!password.isEmpty() && !MyMd5.getMD5Code(password).equals(str(agent, "password"))) {
            return fail("登录密码错误");
        }
        BigDecimal amount = money(str(cash, "amount"));
        boolean develop = "1".equals(str(cash, "type"));
        BigDecimal balance = money(str(leader, develop ? "drawmoney" : "promisemoney"));
        if (amount == null || amount.signum() <= 0) {
            return fail("请输入正确的提现金额");
        }
        if (amount.compareTo(balance) > 0) {
            return fail("余额不足");
        }
        leader.addProperty(develop ? "drawmoney" : "promisemoney", text(balance.subtract(amount)));
        if (develop) {
            leader.addProperty("depmoney", text(money(str(leader, "depmoney")).add(amount)));
        }
        JsonObject record = new JsonObject();
        record.addProperty("leaderno", str(leader, "leaderno"));
        record.addProperty("ordernum", "L" + System.currentTimeMillis());
        record.addProperty("profitNo", develop ? "发展金提现" : "保证金提现");
        record.addProperty("addTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.addProperty("addMoney", text(amount));
        record.addProperty("orderType", "审核中");
        record.addProperty("cardtail", str(card, "bankName") + "(" + tail(card) + ")");
        store.table("leaderCashes").add(record);
        return ok("提现申请已提交");
    }

    /**
     * 发展金明细: 团队长的发展金记录(deList)与提现记录(billList), 各按页
     */
    private JsonObject leaderCashList(JsonObject req) {
        String agent = str(req, "agentNumber");
        if (store.find("agents", "agentNumber", agent) == null) {
            return Home.relogin();
        }
        JsonObject answer = ok("查询成功");
        answer.add("deList", page(store.where("leaderDevelops", "leaderno", agent), req));
        answer.add("billList", page(store.where("leaderCashes", "leaderno", agent), req));
        return answer;
    }

    /**
     * 一笔发展金提现的详情
     */
    private JsonObject leaderCashDetail(JsonObject req) {
        JsonObject record = store.find("leaderCashes", "ordernum", str(req, "ordernum"));
        if (record == null) {
            return fail("没有这笔提现");
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("amt", str(record, "addMoney"));
        answer.addProperty("orderType", str(record, "orderType"));
        JsonArray items = new JsonArray();
        String[][] rows = {{"提现类型", "profitNo"}, {"到账银行卡", "cardtail"}, {"申请时间", "addTime"}, {"交易单号", "ordernum"}};
        for (String[] row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("billType", row[0]);
            item.addProperty("result", str(record, row[1]));
            items.add(item);
        }
        answer.add("billInfoList", items);
        return answer;
    }

    /**
     * 董事分红: 累计分红, 今日分红, 交易总额, 成员人数, 与按页的每笔分红
     */
    private JsonObject directorInfo(JsonObject req) {
        String director = str(req, "directorNumber");
        if (store.find("agents", "agentNumber", director) == null) {
            return Home.relogin();
        }
        JsonArray rows = store.where("directorDividends", "directorNumber", director);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal todays = BigDecimal.ZERO;
        BigDecimal trade = BigDecimal.ZERO;
        for (JsonElement e : rows) {
            BigDecimal dividend = money(str(e.getAsJsonObject(), "dividedMoney"));
            all = all.add(dividend);
            todays = str(e.getAsJsonObject(), "createTime").startsWith(today) ? todays.add(dividend) : todays;
            trade = trade.add(money(str(e.getAsJsonObject(), "transamt")));
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("allDividendMoney", text(all));
        answer.addProperty("todayDivideMoney", text(todays));
        answer.addProperty("totalTransamt", text(trade));
        answer.addProperty("todayDivideMoneyText", "今日分红(元)");
        answer.addProperty("totalTransamtText", "交易总额(元)");
        answer.addProperty("totalQuantity", String.valueOf(store.where("directorMembers", "directorNumber", director).size()));
        answer.add("CloudAgentDirectorInfoList", page(rows, req));
        return answer;
    }

    /**
     * 董事成员: 人数, 星级合计, 表头, 按页的成员
     */
    private JsonObject directorMembers(JsonObject req) {
        String director = str(req, "directorNumber");
        if (store.find("agents", "agentNumber", director) == null) {
            return Home.relogin();
        }
        JsonArray members = store.where("directorMembers", "directorNumber", director);
        int stars = 0;
        for (JsonElement e : members) {
            stars += number(str(e.getAsJsonObject(), "starLevel"), 0);
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("totalQuantity", String.valueOf(members.size()));
        answer.addProperty("totalStarLevel", String.valueOf(stars));
        answer.add("headTextlist", store.list("directorHeads"));
        answer.add("cloudAgentDirectorInfoList", page(members, req));
        return answer;
    }

    /**
     * 分红记录: 董事每月的分红(含每位成员的明细), 有 dividendMonth 时只给那个月
     */
    private JsonObject directorDividends(JsonObject req) {
        String director = str(req, "directorNumber");
        if (store.find("agents", "agentNumber", director) == null) {
            return Home.relogin();
        }
        JsonArray months = new JsonArray();
        for (JsonElement e : store.where("directorMonths", "directorNumber", director)) {
            if (str(req, "dividendMonth").isEmpty() || str(req, "dividendMonth").equals(str(e.getAsJsonObject(), "dividendMonth"))) {
                months.add(e);
            }
        }
        if (months.size() == 0) {
            return fail("暂无分红记录");
        }
        JsonObject answer = ok("查询成功");
        answer.add("cloudAgentDirectorDividendList", months);
        return answer;
    }

    /**
     * 优惠券: 商户(agentNumber 为商户号)某机型(postype 2 E-POS, 3 D-POS)未使用(Status 0)或已使用(1)的券, 与使用说明
     */
    private JsonObject tickets(JsonObject req) {
        JsonArray tickets = new JsonArray();
        for (JsonElement e : store.where("tickets", "agentNumber", str(req, "agentNumber"))) {
            JsonObject ticket = e.getAsJsonObject();
            if (str(ticket, "Status").equals(str(req, "Status")) && str(ticket, "postype").equals(str(req, "postype"))) {
                tickets.add(ticket);
            }
        }
        JsonObject answer = ok("查询成功");
        answer.add("ticketinfoList", tickets);
        answer.add("ticketExplain", store.list("ticketExplain").get(0));
        return answer;
    }

    /**
     * 一张优惠券的详情: 有效期与券的各项, 状态为文字
     */
    private JsonObject ticket(JsonObject req) {
        JsonObject ticket = null;
        for (JsonElement e : store.where("tickets", "agentNumber", str(req, "agentNumber"))) {
            ticket = str(e.getAsJsonObject(), "id").equals(str(req, "id")) ? e.getAsJsonObject() : ticket;
        }
        if (ticket == null) {
            return fail("没有这张优惠券");
        }
        ticket.addProperty("Status", "1".equals(str(ticket, "Status")) ? "已使用" : "未使用");
        ticket.addProperty("postype", "3".equals(str(ticket, "postype")) ? "D-POS" : "E-POS");
        JsonObject answer = ok("查询成功");
        answer.addProperty("effectiveDate", str(ticket, "startTime") + "至" + str(ticket, "endTime"));
        answer.add("ticketinfo", ticket);
        return answer;
    }

    /**
     * 开票信息: 发票开给平台公司, 抬头, 税号, 地址, 电话, 开户行与账号, 收票地址
     */
    private JsonObject invoiceMessage() {
        JsonObject answer = store.list("invoiceCompany").get(0).getAsJsonObject();
        answer.addProperty("retCode", 0);
        answer.addProperty("retMessage", "查询成功");
        return answer;
    }

    /**
     * 提交发票: 开票金额, 寄件人, 快递与发票图片, 记一张待审核的发票, createTime 为提交时间
     */
    private JsonObject makeInvoice(JsonObject req) {
        if (store.find("agents", "agentNumber", str(req, "agentNumber")) == null) {
            return Home.relogin();
        }
        String missing = invoiceMissing(req);
        if (missing != null) {
            return fail(missing);
        }
        JsonObject invoice = req.deepCopy();
        invoice.addProperty("billAmount", text(money(str(req, "billAmount"))));
        invoice.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        invoice.addProperty("status", "待审核");
        store.table("invoices").add(invoice);
        return ok("提交成功");
    }

    /** 开票金额须为正数, 寄件信息与图片须有; 缺的那项的提示, 都有时为 null */
    private static String invoiceMissing(JsonObject req) {
        BigDecimal amount = money(str(req, "billAmount"));
        if (amount == null || amount.signum() <= 0) {
            return "请输入正确的开票金额";
        }
        for (String field : new String[]{"sender", "sendMobile", "trackingNumber", "trackingConpany", "imageUrl"}) {
            if (str(req, field).isEmpty()) {
                return "发票信息不完整";
            }
        }
        return null;
    }

    /**
     * 代理商某张发票(按提交时间 createTime)的详情
     */
    private JsonObject invoiceDetail(JsonObject req) {
        JsonObject invoice = invoice(req);
        if (invoice == null) {
            return fail("没有这张发票");
        }
        JsonObject answer = invoice.deepCopy();
        answer.addProperty("retCode", 0);
        answer.addProperty("retMessage", "查询成功");
        return answer;
    }

    /**
     * 修改发票的开票金额, 寄件与图片(没有重传图片时沿用原图), 重新待审核
     */
    private JsonObject updateInvoice(JsonObject req) {
        JsonObject invoice = invoice(req);
        if (invoice == null) {
            return fail("没有这张发票");
        }
        JsonObject changed = req.deepCopy();
        if (str(req, "imageUrl").isEmpty()) {
            changed.addProperty("imageUrl", str(invoice, "imageUrl"));
        }
        String missing = invoiceMissing(changed);
        if (missing != null) {
            return fail(missing);
        }
        for (String field : new String[]{"sender", "sendMobile", "trackingNumber", "trackingConpany", "imageUrl"}) {
            invoice.addProperty(field, str(changed, field));
        }
        invoice.addProperty("billAmount", text(money(str(req, "billAmount"))));
        invoice.addProperty("status", "待审核");
        return ok("提交成功");
    }

    private JsonObject invoice(JsonObject req) {
        for (JsonElement e : store.table("invoices")) {
            JsonObject invoice = e.getAsJsonObject();
            if (str(invoice, "agentNumber").equals(str(req, "agentNumber")) && str(invoice, "createTime").equals(str(req, "createTime"))) {
                return invoice;
            }
        }
        return null;
    }

    /**
     * 发票图片上传(multipart): 记下图片的摘要, 应答图片地址(picUrl)
     */
    private void uploadInvoice(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        JsonObject answer;
        if (type == null || !type.startsWith("multipart/") || !new String(body, StandardCharsets.ISO_8859_1).contains("filename=")) {
            answer = fail("请选择发票图片");
        } else {
            String digest;
            try {
                digest = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
            } catch (NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
            answer = ok("上传成功");
            answer.addProperty("picUrl", "http://" + ex.getRequestHeaders().getFirst("Host") + "/hk_upload/invoice/" + digest + ".jpg");
            store.table("invoiceImages").add(answer.get("picUrl"));
        }
        BackendServer.reply(ex, answer);
    }

    /**
     * 第 pageNum 页(从 1 起), 每页 pageSize 条(默认 10)
     */
    static JsonArray page(JsonArray rows, JsonObject req) {
        int num = Math.max(1, number(str(req, "pageNum"), 1));
        int size = Math.max(1, number(str(req, "pageSize"), 10));
        JsonArray out = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(rows.size(), num * size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** 结算卡卡号的后四位 */
    private static String tail(JsonObject card) {
        String number = str(card, "bankCardNumber");
        return number.substring(Math.max(0, number.length() - 4));
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** 金额文字; 不是数字时为 null */
    static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
