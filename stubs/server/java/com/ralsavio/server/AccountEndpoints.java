package com.ralsavio.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the app's .ashx backend: the endpoints of the start, home and account area:
 * SMS login, home lists, the open order's status, profile, WeChat binding,
 * about us and agreements, feedback.
 */
final class AccountEndpoints {
    private static final Random RANDOM = new Random();

    private AccountEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("LoginVerification.ashx", AccountEndpoints::loginVerification);
        server.on("LoginAppByTel.ashx", AccountEndpoints::loginAppByTel);
        server.on("GetArticleClass.ashx", AccountEndpoints::getArticleClass);
        server.on("Pic/GetPicList.ashx", AccountEndpoints::getPicList);
        server.on("News/GetNewsList.ashx", AccountEndpoints::getNewsList);
        server.on("Booking/GetDDStatus.ashx", AccountEndpoints::getDDStatus);
        server.on("UploadCtsInfoByApp.ashx", AccountEndpoints::uploadCtsInfo);
        server.on("BandWx.ashx", AccountEndpoints::bandWx);
        server.on("Agreement/GetAgreement.ashx", AccountEndpoints::getAgreement);
        server.on("FeedBack/SubmitFeedBack.ashx", AccountEndpoints::submitFeedBack);
    }

    /** Makes a code for the phone, keeps it and "sends" it: the SMS gateway is the server's log. */
    static Reply loginVerification(Request r) {
        String tel = r.param("tel");
        if (!tel.matches("\\d{11}")) {
            return Reply.refuse("手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        r.store.smsCodes.put(tel, code);
        System.out.println("SMS to " + tel + ": " + code);
        return Reply.ok(new LinkedHashMap<String, String>(), "验证码已发送");
    }

    /** Checks the code sent to the phone, then finds or creates the user by phone. */
    static Reply loginAppByTel(Request r) {
        String tel = r.param("tel");
        String code = r.param("code");
        if (tel.isEmpty() || code.isEmpty()) {
            return Reply.refuse("请输入手机号和验证码");
        }
        if (!code.equals(r.store.smsCodes.get(tel))) {
            return Reply.refuse("验证码错误");
        }
        r.store.smsCodes.remove(tel);
        Map<String, String> user = r.store.find("users", "Tel", tel);
        if (user == null) {
            user = new LinkedHashMap<>();
            String id = r.store.newId();
            user.put("ID", id);
            user.put("Tel", tel);
            user.put("Name", "");
            user.put("Cd", "KH" + id);
            user.put("CIdentity", "10");
            user.put("ZlwsStatus", "10");
            user.put("Status", "10");
            user.put("WxOpenId", "");
            r.store.table("users").add(user);
        }
        return Reply.ok(user, "登录成功");
    }

    /** The top-level service categories and single articles. */
    static Reply getArticleClass(Request r) {
        return Reply.ok(r.store.select("articles", "ParentID", "0"));
    }

    /** The pictures of a class (2 home banner, 3 coupons, 4 registration); the class's text as message. */
    static Reply getPicList(Request r) {
        String classId = r.param("classId");
        Map<String, String> picClass = r.store.find("picClasses", "ID", classId);
        return Reply.ok(r.store.select("pics", "ClassID", classId),
                picClass == null ? "成功" : picClass.get("Introduce"));
    }

    static Reply getNewsList(Request r) {
        return Reply.ok(r.store.table("news"));
    }

    /** The customer's newest open emergency order, or ID "0" when there is none. */
    static Reply getDDStatus(Request r) {
        Map<String, String> status = new LinkedHashMap<>();
        status.put("ID", "0");
        for (Map<String, String> order : r.store.select("grOrders", "CustomerID", r.param("customerid"))) {
            if (OrderEndpoints.GR_OPEN.contains(order.get("Status"))) {
                status.put("ID", order.get("ID"));
                status.put("Status", order.get("Status"));
            }
        }
        return Reply.ok(status);
    }

    /** The customer's profile form: name, age, sex. */
    static Reply uploadCtsInfo(Request r) {
        Map<String, String> user = r.store.find("users", "ID", r.param("userId"));
        if (user == null) {
            return Reply.refuse("用户不存在，请重新登录");
        }
        if (r.param("name").trim().isEmpty()) {
            return Reply.refuse("请输入姓名");
        }
        if (r.param("age").trim().isEmpty()) {
            return Reply.refuse("请输入年龄");
        }
        user.put("Name", r.param("name").trim());
        user.put("Age", r.param("age").trim());
        user.put("Sex", r.param("sex"));
        return Reply.ok(user, "提交成功");
    }

    /** Binds WeChat: the openid is derived from the sign-in code, as WeChat's exchange would give one. */
    static Reply bandWx(Request r) {
        String code = r.param("code");
        if (code.isEmpty()) {
            return Reply.refuse("授权失败");
        }
        Map<String, String> user = r.store.find("users", "ID", r.param("userId"));
        if (user == null) {
            return Reply.refuse("用户不存在，请重新登录");
        }
        user.put("WxOpenId", "openid-" + code);
        Map<String, String> role = new LinkedHashMap<>();
        role.put("ID", user.get("ID"));
        role.put("Name", user.get("Name"));
        role.put("openid", user.get("WxOpenId"));
        return Reply.ok(role, "绑定成功");
    }

    /** Without id: about us; with id: that agreement. */
    static Reply getAgreement(Request r) {
        String id = r.param("id");
        if (id.isEmpty()) {
            List<Map<String, String>> aboutUs = r.store.table("aboutUs");
            return aboutUs.isEmpty() ? Reply.refuse("暂无信息") : Reply.ok(aboutUs.get(0));
        }
        Map<String, String> agreement = r.store.find("agreements", "ID", id);
        return agreement == null ? Reply.refuse("协议不存在") : Reply.ok(agreement);
    }

    static Reply submitFeedBack(Request r) {
        String content = r.param("content");
        if (content.trim().isEmpty()) {
            return Reply.refuse("请输入反馈意见");
        }
        if (r.store.find("users", "ID", r.param("userId")) == null) {
            return Reply.refuse("用户不存在，请重新登录");
        }
        Map<String, String> feedback = new LinkedHashMap<>();
        feedback.put("ID", r.store.newId());
        feedback.put("userId", r.param("userId"));
        feedback.put("content", content);
        feedback.put("CreateTime", Store.now());
        r.store.table("feedbacks").add(feedback);
        Map<String, String> result = new LinkedHashMap<>();
        result.put("ID", feedback.get("ID"));
        return Reply.ok(result, "提交成功");
    }
}
