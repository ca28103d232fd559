// 应用后台的替身: 短信验证码, 注册, 找回与修改密码.
package stub.backend;

import static stub.backend.BackendServer.fail;
import static stub.backend.BackendServer.ok;
import static stub.backend.BackendServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.shengzhanggui.utils.MyMd5;

import java.security.SecureRandom;

/**
 * Answers the account actions from the shared Store: each phone keeps at most one six-digit code
 * in captchas, and a new code replaces the old one. Registration removes the code it used.
 * changePassword works only after validationConfirm has marked that phone's code confirmed, and
 * then removes it.
 */
class Account {

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    Account(BackendServer server, Store store) {
        this.store = store;
        server.on("pmsMessageAction/captchaValidation.action", this::captchaValidation);
        server.on("pmsMerchantInfoAction/merchantRegister.action", this::merchantRegister);
        server.on("pmsMerchantInfoAction/changePasswordValidationConfirm.action", this::validationConfirm);
        server.on("pmsMerchantInfoAction/changePassword.action", this::changePassword);
    }

    /**
     * 发验证码: mark 0 为注册(手机号须未注册), 其余为已注册的手机号; 验证码不发短信, 记在 captchas 里并打到日志
     */
    private JsonObject captchaValidation(JsonObject req) {
        String phone = str(req, "mobilePhone");
        boolean registered = store.find("agents", "creationName", phone) != null;
        if ("0".equals(str(req, "mark")) && registered) {
            return fail("该手机号已注册");
        }
        if (!"0".equals(str(req, "mark")) && !registered) {
            return fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (store) {
            store.table("captchas").remove(store.find("captchas", "mobilePhone", phone));
            JsonObject captcha = new JsonObject();
            captcha.addProperty("mobilePhone", phone);
            captcha.addProperty("mark", str(req, "mark"));
            captcha.addProperty("code", code);
            store.table("captchas").add(captcha);
        }
        System.out.println("验证码 " + phone + ": " + code);
        return ok("验证码已发送");
    }

    /**
     * 该手机号最近一次发出的验证码记录, 验证码不对时为 null
     */
    private JsonObject captcha(String phone, String code) {
        JsonObject captcha = store.find("captchas", "mobilePhone", phone);
        return captcha != null && str(captcha, "code").equals(code) ? captcha : null;
    }

    /**
     * 注册: 验证码对, 手机号未注册, 推荐人存在时新增代理商(密码存 MD5)
     */
    private JsonObject merchantRegister(JsonObject req) {
        String phone = str(req, "mobilePhone");
        JsonObject captcha = captcha(phone, str(req, "messageAuthenticationCode"));
        if (captcha == null) {
            return fail("验证码错误");
        }
        if (store.find("agents", "creationName", phone) != null) {
            return fail("该手机号已注册");
        }
        JsonObject referee = store.find("agents", "agentNumber", str(req, "refereeAgentNo"));
        if (referee == null) {
            return fail("推荐人不存在");
        }
        synchronized (store) {
            int max = 10000;
            for (JsonElement e : store.table("agents")) {
                String digits = str(e.getAsJsonObject(), "agentNumber").replaceAll("\\D", "");
                max = digits.isEmpty() ? max : Math.max(max, Integer.parseInt(digits));
            }
            JsonObject agent = new JsonObject();
            agent.addProperty("agentNumber", "H" + (max + 1));
            agent.addProperty("creationName", phone);
            agent.addProperty("password", MyMd5.getMD5Code(str(req, "password")));
            agent.addProperty("shortName", phone);
            agent.addProperty("mercSts", "0");
            agent.addProperty("status", "0");
            agent.addProperty("crpId", "");
            agent.addProperty("bankNo", "");
            agent.addProperty("telePhone", str(referee, "telePhone"));
            agent.addProperty("refereeAgentNo", str(referee, "agentNumber"));
            store.table("agents").add(agent);
            store.table("captchas").remove(captcha);
        }
        return ok("注册成功");
    }

    /**
     * 找回/修改密码的验证: 手机号已注册, 验证码对, 身份证号与代理商的相符; 通过后该手机号可改一次密码
     */
    private JsonObject validationConfirm(JsonObject req) {
        String phone = str(req, "mobilePhone");
        JsonObject agent = store.find("agents", "creationName", phone);
        if (agent == null) {
            return fail("该手机号未注册");
        }
        JsonObject captcha = captcha(phone, str(req, "messageAuthenticationCode"));
        if (captcha == null) {
            return fail("验证码错误");
        }
        if (!str(agent, "crpId").equals(str(req, "crpIdNo"))) {
            return fail("身份证号与账号不符");
        }
        synchronized (store) {
            captcha.addProperty("confirmed", true);
        }
        return ok("验证通过");
    }

    /**
     * 设新密码: 该手机号须先通过验证
     */
    private JsonObject changePassword(JsonObject req) {
        String phone = str(req, "mobilePhone");
        JsonObject captcha = store.find("captchas", "mobilePhone", phone);
        if (captcha == null || !captcha.has("confirmed")) {
            return fail("请先验证手机号");
        }
        synchronized (store) {
            store.find("agents", "creationName", phone).addProperty("password", MyMd5.getMD5Code(str(req, "newPassword")));
            store.table("captchas").remove(captcha);
        }
        return ok("密码修改成功");
    }
}
