package com.ralsavio.server;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.ralsavio.server.WorkEndpoints.value;

/**
 * Stand-in for the app's .ashx backend: the endpoints of
 * the bodyguard registration area (BbCustomer/*, GetCustomerDetail.ashx, …).
 * Each endpoint is added here with {@code server.on("Path/Name.ashx", RegisterEndpoints::name)}.
 * <p>
 * Each step moves the stored user's ZlwsStatus on: 10 phone → 20 ID photos → 30 details → 40
 * certificate → 50 agreement → 60 under review. The review (90 approved, 100 rejected with Reason)
 * is the back office's work, not an endpoint's: tests set it in the store. The pictures are kept on
 * the user as IdFrontImg, IdBackImg, FzImg (no-crime certificate) and BazImg (保安证).
 * The registration banner (Pic/GetPicList.ashx, classId 4) and the agreement are AccountEndpoints'.
 */
final class RegisterEndpoints {
    private RegisterEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("GetCustomerDetail.ashx", RegisterEndpoints::getCustomerDetail);
        server.on("BbCustomer/updateCId.ashx", RegisterEndpoints::updateCId);
        server.on("BbCustomer/Verification.ashx", AccountEndpoints::loginVerification);
        server.on("BbCustomer/UploadTel.ashx", RegisterEndpoints::uploadTel);
        server.on("BbCustomer/UploadIdImg.ashx", RegisterEndpoints::uploadIdImg);
        server.on("BbCustomer/GetBaIDNumber.ashx", RegisterEndpoints::getBaIDNumber);
        server.on("BbCustomer/uploadInfoImg.ashx", RegisterEndpoints::uploadInfoImg);
        server.on("BbCustomer/updateInfo.ashx", RegisterEndpoints::updateInfo);
        server.on("BbCustomer/UploadBazImg.ashx", RegisterEndpoints::uploadBazImg);
        server.on("BbCustomer/updateZlwsStatus.ashx", RegisterEndpoints::updateZlwsStatus);
        server.on("BbCustomer/GetAuditOpinion.ashx", RegisterEndpoints::getAuditOpinion);
    }

    static Reply getCustomerDetail(Request r) {
        Map<String, String> user = r.store.find("users", "ID", r.param("userId"));
        return user == null ? Reply.refuse("用户不存在，请重新登录") : Reply.ok(user);
    }

    /** Claims an identity; refused while the user applies or works under the other one (nanny). */
    static Reply updateCId(Request r) {
        Map<String, String> user = r.store.find("users", "ID", r.param("userId"));
        if (user == null) {
            return Reply.refuse("用户不存在，请重新登录");
        }
        String cId = r.param("cId");
        if (!cId.equals("20") && !cId.equals("30")) {
            return Reply.refuse("身份不正确");
        }
        if (!cId.equals(user.get("CIdentity")) && is(user, "CIdentity", "20", "30")
                && !is(user, "ZlwsStatus", "10", "20")) {
            return Reply.refuse(cId.equals("20") ? "您正在申请保姆，无法再申请保安" : "您正在申请保安，无法再申请保姆");
        }
        user.put("CIdentity", cId);
        return Reply.ok(user);
    }

    /** Binds the phone whose code BbCustomer/Verification.ashx sent: 10 → 20. */
    static Reply uploadTel(Request r) {
        Map<String, String> user = r.store.find("users", "ID", r.param("userId"));
        if (user == null) {
            return Reply.refuse("用户不存在，请重新登录");
        }
        String tel = r.param("tel");
        if (!tel.matches("\\d{11}")) {
            return Reply.refuse("手机号格式不正确");
        }
        if (r.param("code").isEmpty() || !r.param("code").equals(r.store.smsCodes.get(tel))) {
            return Reply.refuse("验证码错误");
        }
        Map<String, String> owner = r.store.find("users", "Tel", tel);
        if (owner != null && owner != user) {
            return Reply.refuse("该手机号已被其他账号使用");
        }
        if (!is(user, "ZlwsStatus", "10")) {
            return Reply.refuse("手机号已绑定");
        }
        r.store.smsCodes.remove(tel);
        user.put("Tel", tel);
        user.put("ZlwsStatus", "20");
        return Reply.ok(user, "绑定成功");
    }

    /**
     * Keeps one side of the ID card (classid 10 front, 20 back); with both on record the user moves
     * on to the details (30). The ID-card reader (OCR) is not rebuilt: the answer's name, address,
     * ID number and birth are what the stored user already has ("" when unknown).
     */
    static Reply uploadIdImg(Request r) {
        Map<String, String> user = r.store.find("users", "ID", r.param("userId"));
        if (user == null) {
            return Reply.refuse("用户不存在，请重新登录");
        }
        String classId = r.param("classid");
        if (!classId.equals("10") && !classId.equals("20")) {
            return Reply.refuse("请选择身份证正面或反面");
        }
        if (!is(user, "ZlwsStatus", "20", "30", "100")) {
            return Reply.refuse("当前状态无法上传身份证");
        }
        Upload file = r.files.get("filedata");
        if (file == null || file.bytes.length == 0) {
            return Reply.refuse("请上传身份证照片");
        }
        String url = r.server.keep(file);
        user.put(classId.equals("10") ? "IdFrontImg" : "IdBackImg", url);
        if (!value(user.get("IdFrontImg")).isEmpty() && !value(user.get("IdBackImg")).isEmpty()) {
            user.put("ZlwsStatus", "30");
        }
        Map<String, String> image = uploaded(user, url);
        image.put("Name", value(user.get("Name")));
        image.put("Address", value(user.get("Address")));
        image.put("IdNumber", value(user.get("IdNumber")));
        image.put("BirthDay", value(user.get("BirthDay")));
        return Reply.ok(image, "上传成功");
    }

    /** sign 30: the ID photos (front in Images, back in Tel); sign 40: the details and the no-crime certificate. */
    static Reply getBaIDNumber(Request r) {
        Map<String, String> user = r.store.find("users", "ID", r.param("userId"));
        if (user == null) {
            return Reply.refuse("用户不存在，请重新登录");
        }
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("ID", user.get("ID"));
        answer.put("userId", user.get("ID"));
        answer.put("ZlwsStatus", value(user.get("ZlwsStatus")));
        if (r.param("sign").equals("30")) {
            answer.put("Images", value(user.get("IdFrontImg")));
            answer.put("Tel", value(user.get("IdBackImg")));
        } else if (r.param("sign").equals("40")) {
            answer.put("Images", value(user.get("FzImg")));
            for (String field : Arrays.asList("Name", "BirthDay", "Address", "Height", "Weight")) {
                answer.put(field, value(user.get(field)));
            }
        } else {
            return Reply.refuse("参数错误");
        }
        return Reply.ok(answer);
    }

    /** Keeps the no-crime certificate; its URL goes back in Name, which the app sends on as fzimgurl. */
    static Reply uploadInfoImg(Request r) {
        return keepImage(r, "FzImg", "请上传无犯罪证明记录", "30", "40");
    }

    /** Saves the details (from 30, or 40 again) and moves the user on to the certificate (40). */
    static Reply updateInfo(Request r) {
        Map<String, String> user = r.store.find("users", "ID", r.param("userId"));
        if (user == null) {
            return Reply.refuse("用户不存在，请重新登录");
        }
        if (!r.param("zlwsStatus").equals("40") || !is(user, "ZlwsStatus", "30", "40")) {
            return Reply.refuse("当前状态无法提交信息");
        }
        String[][] checks = {{"name", "请填写姓名"}, {"address", "请填写籍贯"}, {"csdata", "请填写出生日期"},
                {"yheight", "请填写身高"}, {"yweight", "请填写体重"}};
        for (String[] check : checks) {
            if (r.param(check[0]).trim().isEmpty()) {
                return Reply.refuse(check[1]);
            }
        }
        if (!r.param("yheight").trim().matches("\\d+(\\.\\d+)?")) {
            return Reply.refuse("身高请填写数字");
        }
        if (!r.param("yweight").trim().matches("\\d+(\\.\\d+)?")) {
            return Reply.refuse("体重请填写数字");
        }
        if (r.param("fzimgurl").isEmpty() || !r.param("fzimgurl").equals(user.get("FzImg"))) {
            return Reply.refuse("请上传无犯罪证明记录");
        }
        user.put("Name", r.param("name").trim());
        user.put("Address", r.param("address").trim());
        user.put("BirthDay", r.param("csdata").trim());
        user.put("Height", r.param("yheight").trim());
        user.put("Weight", r.param("yweight").trim());
        user.put("ZlwsStatus", "40");
        return Reply.ok(user, "上传信息成功");
    }

    /** Keeps the 保安证 photo. */
    static Reply uploadBazImg(Request r) {
        return keepImage(r, "BazImg", "请上传保安证照片", "40");
    }

    /** 40 → 50 once the 保安证 is on record; 50 → 60 (agreed): the review starts with no reason. */
    static Reply updateZlwsStatus(Request r) {
        Map<String, String> user = r.store.find("users", "ID", r.param("userId"));
        if (user == null) {
            return Reply.refuse("用户不存在，请重新登录");
        }
        String status = r.param("zlwsStatus");
        if (status.equals("50") && is(user, "ZlwsStatus", "40")) {
            if (value(user.get("BazImg")).isEmpty()) {
                return Reply.refuse("请上传保安证照片");
            }
        } else if (status.equals("60") && is(user, "ZlwsStatus", "50")) {
            user.put("Reason", "");
        } else {
            return Reply.refuse("当前状态无法提交");
        }
        user.put("ZlwsStatus", status);
        return Reply.ok(user, "提交成功");
    }

    /** What the review sees and its opinion (Reason, set with 100 by the back office). */
    static Reply getAuditOpinion(Request r) {
        Map<String, String> user = r.store.find("users", "ID", r.param("userId"));
        if (user == null) {
            return Reply.refuse("用户不存在，请重新登录");
        }
        Map<String, String> answer = new LinkedHashMap<>();
        for (String field : Arrays.asList("ID", "ZlwsStatus", "CIdentity", "Reason", "Name", "IdNumber",
                "Address", "Height", "Weight")) {
            answer.put(field, value(user.get(field)));
        }
        return Reply.ok(answer);
    }

    /** Keeps the request's filedata as the user's picture in field, at one of the statuses. */
    private static Reply keepImage(Request r, String field, String missing, String... statuses) {
        Map<String, String> user = r.store.find("users", "ID", r.param("userId"));
        if (user == null) {
            return Reply.refuse("用户不存在，请重新登录");
        }
        if (!is(user, "ZlwsStatus", statuses)) {
            return Reply.refuse("当前状态无法上传图片");
        }
        Upload file = r.files.get("filedata");
        if (file == null || file.bytes.length == 0) {
            return Reply.refuse(missing);
        }
        String url = r.server.keep(file);
        user.put(field, url);
        Map<String, String> image = uploaded(user, url);
        image.put("Name", url);
        return Reply.ok(image, "上传成功");
    }

    /** An UploadImageBean for the user's new picture. */
    private static Map<String, String> uploaded(Map<String, String> user, String url) {
        Map<String, String> image = new LinkedHashMap<>();
        image.put("userId", user.get("ID"));
        image.put("imageUrl", url);
        return image;
    }

    private static boolean is(Map<String, String> user, String field, String... values) {
        return Arrays.asList(values).contains(user.get(field));
    }
}
