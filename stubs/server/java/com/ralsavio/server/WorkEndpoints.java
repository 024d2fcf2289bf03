package com.ralsavio.server;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's .ashx backend: the endpoints of
 * the bodyguard's and headquarters' work area.
 * Each endpoint is added here with {@code server.on("Path/Name.ashx", WorkEndpoints::name)}; salary,
 * comments, articles and FAQ are in {@link InfoEndpoints}.
 * <p>
 * Tables and fields as OrderEndpoints lists them. A guard (users) keeps OnlineStatus ("10"
 * listening, "20" not), latitude, longitude and LocationTime. Offers come from grOrders at 15/20
 * that still want guards (YyNum); grabbing adds the guard's grOrderBas line at BaStatus 20 and
 * moves the order to 20 (more guards wanted) or 30 (all there: its lines at 20 go to 10, awaiting
 * payment). refusals (table added here): ID, GrOrderID, BaID, CreateTime, a guard's refused or
 * cancelled orders, never offered him again. A guard's grddId is his line's ID (or the order's ID
 * with his userId).
 */
final class WorkEndpoints {
    /** Line states of a guard who has not finished his order yet. */
    private static final List<String> UNFINISHED = Arrays.asList("10", "20", "30", "40", "60");
    /** Order statuses that still take guards. */
    private static final List<String> TAKING = Arrays.asList("15", "20");
    /** How far (km) an order may be to be offered to a guard. */
    private static final double NEAR_KM = 10;
    /** How near (km) a guard must be to the address to count as arrived (the app's MAX_DISTANCE, 500 m). */
    private static final double ARRIVED_KM = 0.5;
    /** The speed (km/h) a guard's minutes to the address are reckoned at. */
    private static final double SPEED_KMH = 30;

    private WorkEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("BbCustomer/GetBaDetail.ashx", WorkEndpoints::getBaDetail);
        server.on("Booking/UpdateOnlineStatus.ashx", WorkEndpoints::updateOnlineStatus);
        server.on("Booking/UpdateBbLocation.ashx", WorkEndpoints::updateBbLocation);
        server.on("Booking/SubmitDDStatus.ashx", WorkEndpoints::submitDDStatus);
        server.on("Booking/BbRefuseDd.ashx", WorkEndpoints::bbRefuseDd);
        server.on("Booking/GetGrDdList.ashx", WorkEndpoints::getGrDdList);
        server.on("Booking/GetGrDdDetail.ashx", WorkEndpoints::getGrDdDetail);
        server.on("Booking/LocationDistance.ashx", WorkEndpoints::locationDistance);
        server.on("Booking/BbCancelDd.ashx", WorkEndpoints::bbCancelDd);
        server.on("Booking/GetLocationline.ashx", WorkEndpoints::getLocationline);
        server.on("Booking/GetDdList.ashx", WorkEndpoints::getDdList);
        server.on("Booking/UpdateGsOrderStatus.ashx", WorkEndpoints::updateGsOrderStatus);
    }

    // ---------------------------------------------------------------- the guard

    /** The guard's dashboard: face, score of his reviews, orders taken, earnings, online state. */
    static Reply getBaDetail(Request r) {
        Map<String, String> guard = r.store.find("users", "ID", r.param("userId"));
        return guard == null ? Reply.refuse("用户不存在，请重新登录") : Reply.ok(baDetail(r.store, guard));
    }

    static Reply updateOnlineStatus(Request r) {
        Map<String, String> guard = r.store.find("users", "ID", r.param("usreId"));
        if (guard == null) {
            return Reply.refuse("用户不存在，请重新登录");
        }
        String status = r.param("onlinestatus");
        if (!"10".equals(status) && !"20".equals(status)) {
            return Reply.refuse("参数错误");
        }
        guard.put("OnlineStatus", status);
        return Reply.ok(baDetail(r.store, guard), "10".equals(status) ? "开始接单" : "已停止接单");
    }

    /**
     * Stores the guard's position; while he listens, offers the nearest order that still wants
     * guards, that he has neither taken nor refused; no offer is ok with no result. A guard with an
     * unfinished order is refused (the app then sends him to his orders).
     */
    static Reply updateBbLocation(Request r) {
        Map<String, String> guard = r.store.find("users", "ID", r.param("usreId"));
        if (guard == null) {
            return Reply.refuse("用户不存在，请重新登录");
        }
        double lat = num(r.param("latitude"));
        double lng = num(r.param("longitude"));
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return Reply.refuse("定位失败");
        }
        putPosition(guard, r.param("latitude"), r.param("longitude"));
        if (!"10".equals(guard.get("OnlineStatus"))) {
            return Reply.ok(null);
        }
        for (Map<String, String> line : r.store.select("grOrderBas", "BaID", guard.get("ID"))) {
            if (UNFINISHED.contains(line.get("BaStatus"))) {
                return Reply.refuse("您还有未完成的订单，请先完成订单");
            }
        }
        Map<String, String> offer = null;
        double nearest = NEAR_KM;
        for (Map<String, String> order : r.store.table("grOrders")) {
            double km = OrderEndpoints.distanceKm(lat, lng, num(order.get("latitude")), num(order.get("longitude")));
            if (TAKING.contains(order.get("Status")) && km <= nearest && liveLines(r.store, order) < wanted(order)
                    && guardLine(r.store, order.get("ID"), guard.get("ID")) == null
                    && !refused(r.store, order.get("ID"), guard.get("ID"))) {
                offer = order;
                nearest = km;
            }
        }
        if (offer == null) {
            return Reply.ok(null);
        }
        Map<String, String> answer = copy(offer);
        answer.put("distance", oneDecimal(nearest));
        answer.put("hftime", String.valueOf(Math.max(1, (int) Math.ceil(nearest / SPEED_KMH * 60))));
        return Reply.ok(answer, "有新订单");
    }

    /** Grabs the order: the guard's line (BaStatus 10), the order at 20 or, with all its guards, 30. */
    static Reply submitDDStatus(Request r) {
        Map<String, String> guard = r.store.find("users", "ID", r.param("usreId"));
        Map<String, String> order = r.store.find("grOrders", "ID", r.param("grddId"));
        if (guard == null) {
            return Reply.refuse("用户不存在，请重新登录");
        }
        if (order == null || !TAKING.contains(order.get("Status"))) {
            return Reply.refuse("该订单已取消或已被抢");
        }
        if (guardLine(r.store, order.get("ID"), guard.get("ID")) != null) {
            return Reply.refuse("您已抢过该订单");
        }
        if (liveLines(r.store, order) >= wanted(order)) {
            return Reply.refuse("该订单保镖已满");
        }
        if (!Double.isNaN(num(r.param("latitude"))) && !Double.isNaN(num(r.param("longitude")))) {
            putPosition(guard, r.param("latitude"), r.param("longitude"));
        }
        Map<String, String> line = new LinkedHashMap<>();
        line.put("ID", r.store.newId());
        line.put("GrOrderID", order.get("ID"));
        line.put("BaID", guard.get("ID"));
        line.put("BaStatus", "20");
        line.put("BaJdTime", Store.now());
        r.store.table("grOrderBas").add(line);
        if (liveLines(r.store, order) < wanted(order)) {
            order.put("Status", "20");
        } else {
            order.put("Status", "30");
            for (Map<String, String> waiting : r.store.select("grOrderBas", "GrOrderID", order.get("ID"))) {
                if ("20".equals(waiting.get("BaStatus"))) {
                    waiting.put("BaStatus", "10");
                }
            }
        }
        return Reply.ok(detail(order, line), "抢单成功");
    }

    /** Refuses the offered order: remembered, so it is not offered to this guard again. */
    static Reply bbRefuseDd(Request r) {
        Map<String, String> guard = r.store.find("users", "ID", r.param("usreId"));
        Map<String, String> order = r.store.find("grOrders", "ID", r.param("grddId"));
        if (guard == null) {
            return Reply.refuse("用户不存在，请重新登录");
        }
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        refuse(r.store, order.get("ID"), guard.get("ID"));
        return Reply.ok(copy(order), "已拒绝该订单");
    }

    /** The guard's orders, newest first; bastatus (his line) and status (the order), "" = any. */
    static Reply getGrDdList(Request r) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> line : r.store.select("grOrderBas", "BaID", r.param("userId"))) {
            Map<String, String> order = r.store.find("grOrders", "ID", line.get("GrOrderID"));
            if (order != null && (r.param("bastatus").isEmpty() || r.param("bastatus").equals(line.get("BaStatus")))
                    && (r.param("status").isEmpty() || r.param("status").equals(order.get("Status")))) {
                Map<String, String> row = detail(order, line);
                row.put("Price", row.get("price"));
                row.put("RefundPrice", value(line.get("RefundPrice")));
                rows.add(0, row);
            }
        }
        return Reply.ok(rows);
    }

    static Reply getGrDdDetail(Request r) {
        Map<String, String> line = line(r.store, r.param("grddId"), r.param("userId"));
        Map<String, String> order = line == null ? null : r.store.find("grOrders", "ID", line.get("GrOrderID"));
        return order == null ? Reply.refuse("订单不存在") : Reply.ok(detail(order, line));
    }

    /**
     * Stores the guard's position; answers his order when he is on his way (40) and within 500 m
     * of its address, else ok with no result.
     */
    static Reply locationDistance(Request r) {
        Map<String, String> guard = r.store.find("users", "ID", r.param("usreId"));
        Map<String, String> line = line(r.store, r.param("grddId"), r.param("usreId"));
        Map<String, String> order = line == null ? null : r.store.find("grOrders", "ID", line.get("GrOrderID"));
        if (guard == null || order == null) {
            return Reply.refuse("订单不存在");
        }
        double lat = num(r.param("latitude"));
        double lng = num(r.param("longitude"));
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return Reply.refuse("定位失败");
        }
        putPosition(guard, r.param("latitude"), r.param("longitude"));
        double km = OrderEndpoints.distanceKm(lat, lng, num(order.get("latitude")), num(order.get("longitude")));
        if ("40".equals(line.get("BaStatus")) && km <= ARRIVED_KM) {
            return Reply.ok(detail(order, line), "已到达服务地点");
        }
        return Reply.ok(null);
    }

    /**
     * The guard's actions on his line: sign 10 cancel (before payment: the line goes, the order
     * takes guards again, at 15 when no guard is left on it), 20 start docking (30 -> 40), 40
     * arrived and started (40 -> 60, the order 70), 30 finished (60 -> 85, the order 60 once no
     * guard is still at work). Sign 85 is the customer's (OrderEndpoints).
     */
    static Reply bbCancelDd(Request r) {
        String sign = r.param("sign");
        if ("85".equals(sign)) {
            return OrderEndpoints.confirmEnd(r);
        }
        Map<String, String> line = line(r.store, r.param("grddId"), r.param("userId"));
        Map<String, String> order = line == null ? null : r.store.find("grOrders", "ID", line.get("GrOrderID"));
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        String baStatus = line.get("BaStatus");
        if ("10".equals(sign) && ("10".equals(baStatus) || "20".equals(baStatus))) {
            r.store.table("grOrderBas").remove(line);
            refuse(r.store, order.get("ID"), line.get("BaID"));
            order.put("Status", liveLines(r.store, order) == 0 ? "15" : "20");
            return Reply.ok(copy(order), "订单已取消");
        } else if ("20".equals(sign) && "30".equals(baStatus)) {
            line.put("BaStatus", "40");
        } else if ("40".equals(sign) && "40".equals(baStatus)) {
            line.put("BaStatus", "60");
            line.put("BeginTime", Store.now());
            order.put("Status", "70");
        } else if ("30".equals(sign) && "60".equals(baStatus)) {
            line.put("BaStatus", "85");
            line.put("EndTime", Store.now());
            line.put("BbServiceTime", hours(line.get("BeginTime"), line.get("EndTime")));
            if (!OrderEndpoints.anyLine(r.store, order, UNFINISHED)) {
                order.put("Status", "60");
            }
        } else {
            return Reply.refuse("订单状态已变化，请刷新后再试");
        }
        return Reply.ok(detail(order, line), "操作成功");
    }

    /** For the customer: a guard's (bbId = his line) last position, and the order's address. */
    static Reply getLocationline(Request r) {
        Map<String, String> line = r.store.find("grOrderBas", "ID", r.param("bbId"));
        Map<String, String> order = line == null ? null : r.store.find("grOrders", "ID", line.get("GrOrderID"));
        if (order == null || !order.get("ID").equals(r.param("grddId"))) {
            return Reply.refuse("订单不存在");
        }
        Map<String, String> guard = r.store.find("users", "ID", line.get("BaID"));
        if (guard == null || Double.isNaN(num(guard.get("latitude"))) || Double.isNaN(num(guard.get("longitude")))) {
            return Reply.refuse("暂无保镖位置");
        }
        Map<String, String> answer = copy(order);
        answer.put("latitudes", guard.get("latitude"));
        answer.put("longitudes", guard.get("longitude"));
        answer.put("Baimage", value(guard.get("Images")));
        answer.put("BaName", value(guard.get("Name")));
        answer.put("Baphone", value(guard.get("Tel")));
        answer.put("distance", oneDecimal(OrderEndpoints.distanceKm(num(guard.get("latitude")), num(guard.get("longitude")),
                num(order.get("latitude")), num(order.get("longitude")))) + "公里");
        return Reply.ok(answer);
    }

    // ---------------------------------------------------------------- headquarters

    /** Every booking order for headquarters staff, newest first; status "0" = all. */
    static Reply getDdList(Request r) {
        if (!headquarters(r.store, r.param("userId"))) {
            return Reply.refuse("仅总部人员可查看");
        }
        String status = r.param("status");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> order : r.store.table("yyOrders")) {
            if ("0".equals(status) || status.equals(order.get("Status"))) {
                rows.add(0, copy(order));
            }
        }
        return Reply.ok(rows);
    }

    /**
     * Headquarters moves a booking order: sign 40 starts (from 50, BeginTime) or continues (from
     * 70), 70 pauses (from 40), 60 ends (from 40: EndTime, hours served, the total price).
     */
    static Reply updateGsOrderStatus(Request r) {
        if (!headquarters(r.store, r.param("userId"))) {
            return Reply.refuse("仅总部人员可操作");
        }
        Map<String, String> order = r.store.find("yyOrders", "ID", r.param("ddId"));
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        String sign = r.param("sign");
        String status = order.get("Status");
        if ("40".equals(sign) && "50".equals(status)) {
            order.put("BeginTime", Store.now());
        } else if ("60".equals(sign) && "40".equals(status)) {
            order.put("EndTime", Store.now());
            String hours = hours(order.get("BeginTime"), order.get("EndTime"));
            order.put("ServiceTime", hours);
            order.put("Servicetime", hours);
            if (value(order.get("price")).isEmpty()) {
                String price = money(num0(order.get("UnitPrice")) * num0(order.get("YyNum")) * num0(hours));
                order.put("price", price);
                order.put("Price", price);
            }
        } else if (!("40".equals(sign) && "70".equals(status)) && !("70".equals(sign) && "40".equals(status))) {
            return Reply.refuse("订单状态不允许该操作");
        }
        order.put("Status", sign);
        return Reply.ok(copy(order), "操作成功");
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, String> baDetail(Store store, Map<String, String> guard) {
        double score = 0;
        int reviews = 0;
        for (Map<String, String> comment : store.select("comments", "BaID", guard.get("ID"))) {
            score += num0(comment.get("Score"));
            reviews++;
        }
        double salary = 0;
        for (Map<String, String> log : store.select("balanceLogs", "BaID", guard.get("ID"))) {
            if ("10".equals(log.get("Status"))) {
                salary += num0(log.get("PayAll"));
            }
        }
        String online = "10".equals(guard.get("OnlineStatus")) ? "10" : "20";
        Map<String, String> detail = new LinkedHashMap<>();
        detail.put("ID", guard.get("ID"));
        detail.put("FaceImg", value(guard.get("Images")));
        detail.put("zScore", reviews == 0 ? "0" : oneDecimal(score / reviews));
        detail.put("DdCount", String.valueOf(store.select("grOrderBas", "BaID", guard.get("ID")).size()));
        detail.put("ZSalary", money(salary));
        detail.put("Onlinestatus", online);
        detail.put("OnlineStatus", online);
        return detail;
    }

    /** An order as its guard sees it: the order's fields with his line's ID, state, times and fee. */
    private static Map<String, String> detail(Map<String, String> order, Map<String, String> line) {
        Map<String, String> detail = copy(order);
        detail.put("ID", line.get("ID"));
        detail.put("BaID", line.get("BaID"));
        detail.put("BaStatus", line.get("BaStatus"));
        detail.put("QRBaTime", value(line.get("BaJdTime")));
        detail.put("BeginTime", value(line.get("BeginTime")));
        detail.put("EndTime", value(line.get("EndTime")));
        if (!value(line.get("BbServiceTime")).isEmpty()) {
            detail.put("ServiceTime", line.get("BbServiceTime"));
        }
        detail.put("price", money(OrderEndpoints.linePrice(order, line)));
        detail.put("tprice", value(line.get("RefundPrice")));
        return detail;
    }

    /** The guard's line: by its ID, else by the order's ID; another guard's line is not his. */
    private static Map<String, String> line(Store store, String grddId, String guardId) {
        Map<String, String> line = store.find("grOrderBas", "ID", grddId);
        if (line == null) {
            line = guardLine(store, grddId, guardId);
        }
        return line != null && line.get("BaID").equals(guardId) ? line : null;
    }

    private static Map<String, String> guardLine(Store store, String orderId, String guardId) {
        for (Map<String, String> line : store.select("grOrderBas", "GrOrderID", orderId)) {
            if (guardId.equals(line.get("BaID"))) {
                return line;
            }
        }
        return null;
    }

    /** Guards still on the order (not cancelled). */
    private static int liveLines(Store store, Map<String, String> order) {
        int live = 0;
        for (Map<String, String> line : store.select("grOrderBas", "GrOrderID", order.get("ID"))) {
            if (!"50".equals(line.get("BaStatus")) && !"80".equals(line.get("BaStatus"))) {
                live++;
            }
        }
        return live;
    }

    private static int wanted(Map<String, String> order) {
        return Math.max(1, (int) num0(order.get("YyNum")));
    }

    private static boolean refused(Store store, String orderId, String guardId) {
        for (Map<String, String> refusal : store.select("refusals", "GrOrderID", orderId)) {
            if (guardId.equals(refusal.get("BaID"))) {
                return true;
            }
        }
        return false;
    }

    private static void refuse(Store store, String orderId, String guardId) {
        if (!refused(store, orderId, guardId)) {
            Map<String, String> refusal = new LinkedHashMap<>();
            refusal.put("ID", store.newId());
            refusal.put("GrOrderID", orderId);
            refusal.put("BaID", guardId);
            refusal.put("CreateTime", Store.now());
            store.table("refusals").add(refusal);
        }
    }

    private static boolean headquarters(Store store, String userId) {
        Map<String, String> user = store.find("users", "ID", userId);
        return user != null && "40".equals(user.get("CIdentity"));
    }

    private static void putPosition(Map<String, String> guard, String latitude, String longitude) {
        guard.put("latitude", latitude);
        guard.put("longitude", longitude);
        guard.put("LocationTime", Store.now());
    }

    /** Whole hours from begin to end, rounded up, at least 1. */
    private static String hours(String begin, String end) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(Store.TIME);
            long ms = format.parse(end).getTime() - format.parse(begin).getTime();
            return String.valueOf(Math.max(1, (long) Math.ceil(ms / 3600000.0)));
        } catch (ParseException | NullPointerException e) {
            return "1";
        }
    }

    /** The number, or NaN when it is none. */
    private static double num(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return Double.NaN;
        }
    }

    /** The number, or 0 when it is none. */
    static double num0(String text) {
        double n = num(text);
        return Double.isNaN(n) ? 0 : n;
    }

    /** Money as the app shows it: "300", "12.5". */
    static String money(double amount) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(amount);
    }

    private static String oneDecimal(double n) {
        return new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(n);
    }

    static String value(String text) {
        return text == null ? "" : text;
    }

    static Map<String, String> copy(Map<String, String> record) {
        return new LinkedHashMap<>(record);
    }
}
