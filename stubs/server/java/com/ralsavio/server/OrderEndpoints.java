package com.ralsavio.server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.ralsavio.server.WorkEndpoints.copy;
import static com.ralsavio.server.WorkEndpoints.money;
import static com.ralsavio.server.WorkEndpoints.num0;
import static com.ralsavio.server.WorkEndpoints.value;

/**
 * Stand-in for the app's .ashx backend: the endpoints of
 * the customer ordering and paying area (Booking/*, Salary/*, Coupon/*, Refund/*, comment/*, …):
 * booking and emergency orders, their lists and details, cancelling with refunds, WeChat's unified order
 * (prepay parameters) and the payment confirmation, coupons, comments, contacts and nearby bodyguards.
 * Each endpoint is added here with {@code server.on("Path/Name.ashx", OrderEndpoints::name)}.
 * <p>
 * Tables and fields this class uses (records are Map<String,String>, keys = the beans' field names;
 * times "yyyy-MM-dd HH:mm:ss", money plain numbers without needless decimals, e.g. "300", "12.5").
 *
 * grOrders: a customer's emergency order (GrOder + GrOderDetail fields)
 *   ID, CustomerID, DdCd ("GR"+ID), Status, ClassID ("10" at once: YDTime = order time + 30 min,
 *   the expected arrival; "20" booked: YDTime = the time asked), ArticleID, ArticleName, images,
 *   YDTime = YdTime, ServiceTime = Servicetime (hours per guard), YyNum = Number (guards wanted),
 *   UnitPrice (per hour and guard, the article's price), Price = price (UnitPrice*hours*guards),
 *   Address, latitude, longitude, Remark, Phone, ContactID, CName, CTel, CreateTime.
 *   Status: 15 placed, no guard yet (only then cancellable as a whole) -> 30 every guard wanted has
 *   grabbed it, lines await payment (WorkEndpoints) -> 40 every line paid -> 70 serving
 *   (WorkEndpoints) -> 60 service ended, awaiting the customer (WorkEndpoints) -> 10 customer
 *   confirmed the end, to rate -> 100 every line rated; 50 cancelled (whole at 15, or its last
 *   live line), 90 cancelled and rated.
 *   (20 "more guards wanted" is WorkEndpoints'; an order at 15 or 20 still takes guards.)
 *
 * grOrderBas: one guard on an emergency order (GrOderBa fields)
 *   ID, GrOrderID (grOrders ID), BaID (users ID of the guard), BaStatus (the line's state),
 *   BaJdTime (time he grabbed it), price (his fee; when empty: order UnitPrice * ServiceTime),
 *   BeginTime, EndTime, BbServiceTime (hours served), PayMoney (amount paid), OrderNumber (the
 *   payment's number), CouponID, PayTime, RefundPrice.
 *   BaName, BaPhone, Status (= the order's Status) and timecha (minutes late, "1" = over an hour)
 *   are filled from users / grOrders / the clock when answered, not stored.
 *   BaStatus: 10 grabbed, awaiting payment (WorkEndpoints) -> paid here: 40 (ClassID 10, on his way)
 *   or 30 (ClassID 20, booked; WorkEndpoints moves 30 -> 40) -> 60 serving (WorkEndpoints, BeginTime)
 *   -> 85 service ended (WorkEndpoints: EndTime, BbServiceTime) -> 90 customer confirmed (here,
 *   Booking/BbCancelDd.ashx sign 85) -> 100 rated (here); 50 cancelled by the customer with refund.
 *
 * yyOrders: a booking order (GrOder + GrOderDetail fields)
 *   ID, CustomerID, DdCd ("YY"+ID), Status, ClassID = ArticleID, ArticleName, images,
 *   YDTime = YdTime = YyServiceTime (time booked), YyNum = Number (people), UnitPrice (per hour and
 *   person, the article's price), Address, latitude, longitude, Remark, Phone, ContactID, CName,
 *   CTel, CreateTime; set later: yprice = YPrice (prepayment), price = Price (total), tprice
 *   (refunded), BeginTime, EndTime, ServiceTime = Servicetime (hours served), OrderNumber (the
 *   prepayment's payment number), Penalty (amount due at 80).
 *   Status: 20 new -> 25 prepayment set (back office: yprice, YPrice) -> 50 prepayment paid
 *   (back office / test) -> 40 serving, 70 paused, 60 ended (WorkEndpoints) -> 10 balance paid
 *   (test); 30 cancelled (here), 80 penalty due (test).
 *   Ytimespan (minutes left before YDTime) is computed when answered.
 *
 * coupons (on offer): ID, Name, Money, Remark, SyStartTime, SyEndTime, EndDateTime.
 * customerCoupons (claimed): ID, CustomerID, CouponID, Status (20 unused, 10 used; answered 30
 *   when SyEndTime has passed), CreateTime.
 * comments: ID, userId (customer), BaID, GrOrderID, GrOrderBaID, OrderID (= GrOrderID), Score,
 *   Remark, CreateTime, YdTime, Address, DdCd, BbName, BbCd, images (guard's picture).
 * balanceLogs: a guard's earning when the customer confirms the end: ID, BaID, GrOrderID, PayAll,
 *   Status "10", CreateTime.
 * payments (WeChat's unified order stand-in): ID, orderNumber, price, userId, prepayId, nonceStr,
 *   timeStamp, sign, Status (10 unpaid, 20 paid), GrOrderID, GrOrderBaID, CreateTime.
 * refunds (refund log): ID (the app's logId), OrderNumber, RefundPrice, PriceAll, Xdtime,
 *   GrOrderID, GrOrderBaID, YyOrderID, Status (10 quoted, 20 refunded), CreateTime.
 * contacts (a person named for an order): ID, userId, Name, Tel, CreateTime.
 * users: read only (guards: CIdentity 20/30, ZlwsStatus 90, OnlineStatus "10" online, latitude,
 *   longitude, Name, Tel, Cd, Images).
 *
 * Shared paths: WorkEndpoints registers Booking/BbCancelDd.ashx and hands its sign "85" (the
 * customer confirming the end) to confirmEnd here. BbCustomer/GetnearbyCutomers.ashx and
 * Booking/GetDdDetail.ashx serve both areas from here.
 */
final class OrderEndpoints {
    /**
     * Emergency order statuses that count as open: the customer may not place another one, and
     * AccountEndpoints answers the newest as his open order.
     */
    static final List<String> GR_OPEN = Arrays.asList("15", "20", "30", "40", "60", "70");
    /** Line states of a guard still at work on an order (not yet confirmed, rated or cancelled). */
    private static final List<String> LINE_LIVE = Arrays.asList("10", "30", "40", "60", "85");
    /** Line states a customer may cancel a guard in (before his service starts). */
    private static final List<String> LINE_CANCELLABLE = Arrays.asList("10", "30", "40");
    /** Minutes within which a guard sent at once is expected to arrive. */
    private static final int ARRIVE_MINUTES = 30;
    /** The merchant key this stand-in signs payments with. */
    private static final String MERCHANT_KEY = "stand-in-merchant-key";
    /** The deduction the app's texts name for a late cancellation. */
    private static final double PENALTY = 50;
    /** How far (km) a bodyguard may be to count as nearby. */
    private static final double NEAR_KM = 5;

    private OrderEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("Booking/SubBookingOrderInfo.ashx", OrderEndpoints::subBookingOrderInfo);
        server.on("Booking/GetUserDdList.ashx", OrderEndpoints::getUserDdList);
        server.on("Booking/GetDdDetail.ashx", OrderEndpoints::getDdDetail);
        server.on("Booking/UpdateCancelStatus.ashx", OrderEndpoints::updateCancelStatus);
        server.on("Salary/GetGsPayDetail.ashx", OrderEndpoints::getGsPayDetail);
        server.on("Booking/SubGrBookingOrder.ashx", OrderEndpoints::subGrBookingOrder);
        server.on("Booking/GetUserGrDdList.ashx", OrderEndpoints::getUserGrDdList);
        server.on("Booking/GetUserGrDdDetail.ashx", OrderEndpoints::getUserGrDdDetail);
        server.on("Booking/GetUserGrDdBaList.ashx", OrderEndpoints::getUserGrDdBaList);
        server.on("Booking/UpdateCancelDDStatus.ashx", OrderEndpoints::updateCancelDDStatus);
        server.on("Refund/GetPrice.ashx", OrderEndpoints::getRefundPrice);
        server.on("Refund/WxRefundmoney.ashx", OrderEndpoints::wxRefundmoney);
        server.on("Salary/GetPayDetail.ashx", OrderEndpoints::getPayDetail);
        server.on("Salary/WxPaymoney.ashx", OrderEndpoints::wxPaymoney);
        server.on("Salary/PayMoney.ashx", OrderEndpoints::payMoney);
        server.on("Coupon/GetCouponSy.ashx", OrderEndpoints::getCouponSy);
        server.on("Coupon/SubCouponID.ashx", OrderEndpoints::subCouponID);
        server.on("Coupon/GetCustomerCoupon.ashx", OrderEndpoints::getCustomerCoupon);
        server.on("comment/GetBaDetail.ashx", OrderEndpoints::getBaDetail);
        server.on("comment/SubComment.ashx", OrderEndpoints::subComment);
        server.on("BbCustomer/SubTempCustomer.ashx", OrderEndpoints::subTempCustomer);
        server.on("BbCustomer/GetnearbyCutomers.ashx", OrderEndpoints::getNearbyCustomers);
    }

    // ---------------------------------------------------------------- booking (YY) orders

    /** Places a booking order: status 20, priced by the article's own price. */
    static Reply subBookingOrderInfo(Request r) {
        Map<String, String> order = newOrder(r);
        if (order.containsKey("refusal")) {
            return Reply.refuse(order.get("refusal"));
        }
        Date time = parseAsked(r.param("yyTime"));
        if (time == null) {
            return Reply.refuse("请选择服务时间");
        }
        order.put("DdCd", "YY" + order.get("ID"));
        order.put("Status", "20");
        putTime(order, format(time));
        order.put("YyServiceTime", order.get("YDTime"));
        r.store.table("yyOrders").add(order);
        return Reply.ok(copy(order), "提交成功");
    }

    /** The customer's booking orders, newest first; sign = status, absent = all. */
    static Reply getUserDdList(Request r) {
        return Reply.ok(customerOrders(r, "yyOrders"));
    }

    /** One booking order, with the minutes left before the booked time. */
    static Reply getDdDetail(Request r) {
        Map<String, String> order = r.store.find("yyOrders", "ID", r.param("ddId"));
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        Map<String, String> detail = copy(order);
        detail.put("Ytimespan", String.valueOf(-minutesSince(order.get("YDTime"))));
        return Reply.ok(detail);
    }

    /** What a booking order's customer pays now: the prepayment (25), the balance (60) or the penalty (80). */
    static Reply getGsPayDetail(Request r) {
        Map<String, String> order = r.store.find("yyOrders", "ID", r.param("ddId"));
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        double due;
        String status = order.get("Status");
        if ("25".equals(status)) {
            due = num0(order.get("yprice"));
        } else if ("60".equals(status)) {
            due = yyTotal(order) - num0(order.get("yprice"));
        } else if ("80".equals(status)) {
            due = num0(order.get("Penalty"));
        } else {
            return Reply.refuse("该订单无需付款");
        }
        Map<String, String> detail = copy(order);
        detail.put("Servicetime", value(order.get("ServiceTime")));
        detail.put("YyServiceTime", value(order.get("YDTime")));
        applyCoupon(r.store, order.get("CustomerID"), r.param("couponId"), Math.max(0, due), detail);
        return Reply.ok(detail);
    }

    /**
     * Cancels a booking order in the status sent: at 20/25 at once, at 50 once the quoted refund
     * (logId) has been paid back; the order becomes 30 with tprice = the refund.
     */
    static Reply updateCancelStatus(Request r) {
        Map<String, String> order = r.store.find("yyOrders", "ID", r.param("orderid"));
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        String status = r.param("status");
        if (!status.equals(order.get("Status"))) {
            return Reply.refuse("订单状态已变更，请刷新后重试");
        }
        Map<String, String> refund = new LinkedHashMap<>();
        if ("50".equals(status)) {
            refund = r.store.find("refunds", "ID", r.param("logId"));
            if (refund == null || !order.get("ID").equals(refund.get("YyOrderID"))) {
                return Reply.refuse("退款信息有误");
            }
            if (!"20".equals(refund.get("Status"))) {
                return Reply.refuse("退款未完成，不能取消订单");
            }
            order.put("tprice", refund.get("RefundPrice"));
        } else if ("20".equals(status) || "25".equals(status)) {
            order.put("tprice", "0");
        } else {
            return Reply.refuse("该订单不能取消");
        }
        order.put("Status", "30");
        return Reply.ok(copy(refund), "订单取消成功");
    }

    // ---------------------------------------------------------------- emergency (GR) orders

    /** Places an emergency order (status 15). */
    static Reply subGrBookingOrder(Request r) {
        Map<String, String> order = newOrder(r);
        if (order.containsKey("refusal")) {
            return Reply.refuse(order.get("refusal"));
        }
        double hours = num0(r.param("serviceTime").trim());
        if (hours <= 0) {
            return Reply.refuse("请输入服务时长");
        }
        for (Map<String, String> other : r.store.select("grOrders", "CustomerID", order.get("CustomerID"))) {
            if (GR_OPEN.contains(other.get("Status"))) {
                return Reply.refuse("您还有未完成的应急订单，请勿重复下单");
            }
        }
        Date time;
        if (r.param("yyTime").trim().isEmpty()) {
            order.put("ClassID", "10");
            time = new Date(System.currentTimeMillis() + ARRIVE_MINUTES * 60000L);
        } else {
            order.put("ClassID", "20");
            time = parseAsked(r.param("yyTime"));
            if (time == null) {
                return Reply.refuse("服务时间格式不正确");
            }
        }
        order.put("DdCd", "GR" + order.get("ID"));
        order.put("Status", "15");
        putTime(order, format(time));
        order.put("ServiceTime", money(hours));
        order.put("Servicetime", money(hours));
        String price = money(num0(order.get("UnitPrice")) * hours * num0(order.get("Number")));
        order.put("Price", price);
        order.put("price", price);
        r.store.table("grOrders").add(order);
        return Reply.ok(copy(order), "下单成功");
    }

    /** The customer's emergency orders, newest first; sign = status, absent = all. */
    static Reply getUserGrDdList(Request r) {
        return Reply.ok(customerOrders(r, "grOrders"));
    }

    static Reply getUserGrDdDetail(Request r) {
        Map<String, String> order = r.store.find("grOrders", "ID", r.param("grddId"));
        return order == null ? Reply.refuse("订单不存在") : Reply.ok(copy(order));
    }

    /** The guards on an emergency order, each with his name, phone, fee and lateness. */
    static Reply getUserGrDdBaList(Request r) {
        Map<String, String> order = r.store.find("grOrders", "ID", r.param("grddId"));
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        List<Map<String, String>> lines = new ArrayList<>();
        for (Map<String, String> line : r.store.select("grOrderBas", "GrOrderID", order.get("ID"))) {
            Map<String, String> row = copy(line);
            Map<String, String> guard = r.store.find("users", "ID", line.get("BaID"));
            row.put("BaName", guard == null ? "" : value(guard.get("Name")));
            row.put("BaPhone", guard == null ? "" : value(guard.get("Tel")));
            row.put("Status", order.get("Status"));
            row.put("price", money(linePrice(order, line)));
            row.put("timecha", timecha(order, line));
            lines.add(row);
        }
        return Reply.ok(lines);
    }

    /**
     * The customer confirms that a guard's service ended (sign 85): that line (grddId = the line's
     * ID, or the order's ID with one line at 85) goes 85 -> 90, the guard earns its fee, and the
     * order becomes 10 when no guard is still at work.
     */
    static Reply confirmEnd(Request r) {
        if (!"85".equals(r.param("sign"))) {
            return Reply.refuse("参数错误");
        }
        Map<String, String> line = r.store.find("grOrderBas", "ID", r.param("grddId"));
        if (line == null) {
            for (Map<String, String> candidate : r.store.select("grOrderBas", "GrOrderID", r.param("grddId"))) {
                if ("85".equals(candidate.get("BaStatus"))) {
                    line = candidate;
                }
            }
        }
        Map<String, String> order = line == null ? null : r.store.find("grOrders", "ID", line.get("GrOrderID"));
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        if (!r.param("userId").equals(order.get("CustomerID"))) {
            return Reply.refuse("无权操作该订单");
        }
        if (!"85".equals(line.get("BaStatus"))) {
            return Reply.refuse("保镖尚未结束服务");
        }
        line.put("BaStatus", "90");
        Map<String, String> earning = new LinkedHashMap<>();
        earning.put("ID", r.store.newId());
        earning.put("BaID", line.get("BaID"));
        earning.put("GrOrderID", order.get("ID"));
        earning.put("PayAll", money(linePrice(order, line)));
        earning.put("Status", "10");
        earning.put("CreateTime", Store.now());
        r.store.table("balanceLogs").add(earning);
        if (!anyLine(r.store, order, LINE_LIVE)) {
            order.put("Status", "10");
        }
        return Reply.ok(copy(order), "确认成功");
    }

    /**
     * sign 10: cancels a whole emergency order while no guard has it (15 -> 50). sign 30: cancels
     * one guard (bbId) once the quoted refund (logId) has been paid back: the line becomes 50 with
     * its RefundPrice, the order 50 when no guard is left on it.
     */
    static Reply updateCancelDDStatus(Request r) {
        Map<String, String> order = r.store.find("grOrders", "ID", r.param("grorderid"));
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        String sign = r.param("sign");
        if ("10".equals(sign)) {
            if (!"15".equals(order.get("Status"))) {
                return Reply.refuse("50".equals(order.get("Status")) ? "订单已取消" : "订单已分配保镖，不能取消");
            }
            order.put("Status", "50");
            return Reply.ok(new LinkedHashMap<String, String>(), "订单取消成功");
        }
        if (!"30".equals(sign)) {
            return Reply.refuse("参数错误");
        }
        Map<String, String> line = orderLine(r.store, order, r.param("bbId"));
        if (line == null) {
            return Reply.refuse("该保镖不在此订单中");
        }
        if (!LINE_CANCELLABLE.contains(line.get("BaStatus"))) {
            return Reply.refuse("该保镖当前不能取消");
        }
        Map<String, String> refund = r.store.find("refunds", "ID", r.param("logId"));
        if (refund == null || !line.get("ID").equals(refund.get("GrOrderBaID"))) {
            return Reply.refuse("退款信息有误");
        }
        if (!"20".equals(refund.get("Status"))) {
            return Reply.refuse("退款未完成，不能取消");
        }
        line.put("BaStatus", "50");
        line.put("RefundPrice", refund.get("RefundPrice"));
        if (!anyLine(r.store, order, LINE_LIVE) && !anyLine(r.store, order, Arrays.asList("90", "100"))) {
            order.put("Status", "50");
        }
        return Reply.ok(copy(refund), "订单取消成功");
    }

    /**
     * Quotes the refund for cancelling one guard (bbId) of an emergency order, from the stored order
     * and the clock: free when he is late, or (ordered at once) within 5 minutes of his taking the
     * order, or (booked) more than 30 minutes before the booked time; otherwise 50 is kept. The
     * quote is logged; its ID is the logId the cancel sends.
     */
    static Reply getRefundPrice(Request r) {
        Map<String, String> order = r.store.find("grOrders", "ID", r.param("grddId"));
        Map<String, String> line = order == null ? null : orderLine(r.store, order, r.param("bbId"));
        if (line == null) {
            return Reply.refuse("订单不存在");
        }
        if (!LINE_CANCELLABLE.contains(line.get("BaStatus"))) {
            return Reply.refuse("该保镖当前不能取消");
        }
        boolean free;
        if (Integer.parseInt(timecha(order, line)) > 0) {
            free = true;
        } else if ("20".equals(order.get("ClassID"))) {
            free = -minutesSince(order.get("YDTime")) > 30;
        } else {
            free = minutesSince(line.get("BaJdTime")) <= 5;
        }
        double paid = num0(line.get("PayMoney"));
        double refundPrice = free ? paid : Math.max(0, paid - PENALTY);
        String orderNumber = value(line.get("OrderNumber")).isEmpty()
                ? order.get("DdCd") + "-" + line.get("ID") : line.get("OrderNumber");
        Map<String, String> refund = newRefund(r.store, orderNumber, refundPrice, paid);
        refund.put("Xdtime", String.valueOf(minutesSince(line.get("BaJdTime"))));
        refund.put("GrOrderID", order.get("ID"));
        refund.put("GrOrderBaID", line.get("ID"));
        return Reply.ok(copy(refund));
    }

    // ---------------------------------------------------------------- paying

    /** What the customer pays for one guard (bbId) of an emergency order, less a coupon. */
    static Reply getPayDetail(Request r) {
        Map<String, String> order = r.store.find("grOrders", "ID", r.param("grddId"));
        Map<String, String> line = order == null ? null : orderLine(r.store, order, r.param("bbId"));
        if (line == null) {
            return Reply.refuse("订单不存在");
        }
        if (!"10".equals(line.get("BaStatus"))) {
            return Reply.refuse("该保镖无需付款");
        }
        Map<String, String> guard = r.store.find("users", "ID", line.get("BaID"));
        Map<String, String> detail = new LinkedHashMap<>();
        detail.put("ID", line.get("ID"));
        detail.put("Servicetime", order.get("ServiceTime"));
        detail.put("YdTime", order.get("YDTime"));
        detail.put("BbName", guard == null ? "" : value(guard.get("Name")));
        detail.put("BbTel", guard == null ? "" : value(guard.get("Tel")));
        detail.put("Address", order.get("Address"));
        applyCoupon(r.store, order.get("CustomerID"), r.param("couponId"), linePrice(order, line), detail);
        return Reply.ok(detail);
    }

    /**
     * WeChat's unified order, standing in: keeps an unpaid payment of the price for the user and
     * answers what the app reads of it: the prepay id, nonce, time stamp and signature it hands to
     * the WeChat SDK, and the payment's number it confirms with.
     */
    static Reply wxPaymoney(Request r) {
        if (r.store.find("users", "ID", r.param("userId")) == null) {
            return Reply.refuse("用户不存在，请重新登录");
        }
        double price = num0(r.param("price"));
        if (price <= 0) {
            return Reply.refuse("支付金额有误");
        }
        String id = r.store.newId();
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        Map<String, String> payment = new LinkedHashMap<>();
        payment.put("ID", id);
        payment.put("orderNumber", stamp + id);
        payment.put("price", money(price));
        payment.put("userId", r.param("userId"));
        payment.put("prepayId", "wx" + stamp + id);
        payment.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        payment.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        payment.put("sign", sign("noncestr=" + payment.get("nonceStr") + "&package=Sign=WXPay&prepayid="
                + payment.get("prepayId") + "&timestamp=" + payment.get("timeStamp")));
        payment.put("Status", "10");
        payment.put("CreateTime", Store.now());
        r.store.table("payments").add(payment);
        Map<String, String> info = new LinkedHashMap<>();
        info.put("prepayId", payment.get("prepayId"));
        info.put("nonceStr", payment.get("nonceStr"));
        info.put("timeStamp", payment.get("timeStamp"));
        info.put("sign", payment.get("sign"));
        info.put("orderNumber", payment.get("orderNumber"));
        return Reply.ok(info);
    }

    /** Signs a payment's fields as a merchant backend does: MD5 of them and its key, upper-case hex. */
    private static String sign(String fields) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((fields + "&key=" + MERCHANT_KEY).getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's confirmation after WeChat reports success, for one guard (baId) of an emergency
     * order: the payment (orderNumber) must be the user's, unpaid and of the amount due; then it is
     * paid, the coupon used, the line 40 (ordered at once) or 30 (booked), and the order 30 -> 40
     * once no guard awaits payment (an order at 20 still wants guards and stays).
     */
    static Reply payMoney(Request r) {
        Map<String, String> payment = r.store.find("payments", "orderNumber", r.param("orderNumber"));
        if (payment == null || !r.param("userId").equals(payment.get("userId"))) {
            return Reply.refuse("支付信息有误");
        }
        if (!"10".equals(payment.get("Status"))) {
            return Reply.refuse("该笔支付已确认");
        }
        Map<String, String> order = r.store.find("grOrders", "ID", r.param("grddId"));
        Map<String, String> line = order == null ? null : orderLine(r.store, order, r.param("baId"));
        if (line == null || !r.param("userId").equals(order.get("CustomerID"))) {
            return Reply.refuse("订单不存在");
        }
        if (!"10".equals(line.get("BaStatus"))) {
            return Reply.refuse("该保镖无需付款");
        }
        Map<String, String> due = new LinkedHashMap<>();
        Map<String, String> claim = applyCoupon(r.store, order.get("CustomerID"), r.param("couponId"),
                linePrice(order, line), due);
        double paid = num0(r.param("paymoney"));
        if (paid != num0(due.get("PayMoney")) || paid != num0(payment.get("price"))) {
            return Reply.refuse("支付金额有误");
        }
        payment.put("Status", "20");
        payment.put("GrOrderID", order.get("ID"));
        payment.put("GrOrderBaID", line.get("ID"));
        if (claim != null) {
            claim.put("Status", "10");
            line.put("CouponID", claim.get("CouponID"));
        }
        line.put("PayMoney", money(paid));
        line.put("OrderNumber", payment.get("orderNumber"));
        line.put("PayTime", Store.now());
        line.put("BaStatus", "20".equals(order.get("ClassID")) ? "30" : "40");
        if ("30".equals(order.get("Status")) && !anyLine(r.store, order, Arrays.asList("10"))) {
            order.put("Status", "40");
        }
        return Reply.ok(copy(order), "支付成功");
    }

    /**
     * Pays a quoted refund back (WeChat's refund, standing in): the newest unpaid quote for the
     * payment number, of that amount and no more than the total, becomes refunded.
     */
    static Reply wxRefundmoney(Request r) {
        Map<String, String> refund = null;
        for (Map<String, String> quote : r.store.select("refunds", "OrderNumber", r.param("ordernumber"))) {
            if ("10".equals(quote.get("Status"))) {
                refund = quote;
            }
        }
        if (refund == null) {
            return Reply.refuse("退款信息有误");
        }
        double amount = num0(r.param("refundPrice"));
        if (r.param("refundPrice").isEmpty() || amount != num0(refund.get("RefundPrice"))
                || amount > num0(r.param("priceall"))) {
            return Reply.refuse("退款金额有误");
        }
        refund.put("Status", "20");
        refund.put("RefundTime", Store.now());
        return Reply.ok(copy(refund), "退款成功");
    }

    // ---------------------------------------------------------------- coupons

    /** The coupons on offer, each with sign "1" when this user has claimed it, else "0". */
    static Reply getCouponSy(Request r) {
        List<Map<String, String>> coupons = new ArrayList<>();
        for (Map<String, String> coupon : r.store.table("coupons")) {
            if (today().compareTo(value(coupon.get("EndDateTime"))) <= 0) {
                Map<String, String> row = copy(coupon);
                row.put("sign", claim(r.store, r.param("userId"), coupon.get("ID")) == null ? "0" : "1");
                coupons.add(row);
            }
        }
        return Reply.ok(coupons);
    }

    /** Claims a coupon on offer for the user, once. */
    static Reply subCouponID(Request r) {
        if (r.store.find("users", "ID", r.param("userId")) == null) {
            return Reply.refuse("用户不存在，请重新登录");
        }
        Map<String, String> coupon = r.store.find("coupons", "ID", r.param("couponId"));
        if (coupon == null || today().compareTo(value(coupon.get("EndDateTime"))) > 0) {
            return Reply.refuse("该券已过期");
        }
        if (claim(r.store, r.param("userId"), coupon.get("ID")) != null) {
            return Reply.refuse("该券您已领取");
        }
        Map<String, String> claim = new LinkedHashMap<>();
        claim.put("ID", r.store.newId());
        claim.put("CustomerID", r.param("userId"));
        claim.put("CouponID", coupon.get("ID"));
        claim.put("Status", "20");
        claim.put("CreateTime", Store.now());
        r.store.table("customerCoupons").add(claim);
        Map<String, String> answer = copy(coupon);
        answer.put("Status", "20");
        answer.put("sign", "1");
        return Reply.ok(answer, "领取成功");
    }

    /**
     * With userId: the user's coupons (ID = the coupon's), Status 10 used, 20 unused, 30 expired.
     * With orderid: the refund quote for cancelling a booking order whose prepayment is paid (50):
     * the whole prepayment within 30 minutes of ordering, less 50 after.
     */
    static Reply getCustomerCoupon(Request r) {
        if (!r.param("orderid").isEmpty()) {
            return yyRefundQuote(r);
        }
        List<Map<String, String>> coupons = new ArrayList<>();
        for (Map<String, String> claim : r.store.select("customerCoupons", "CustomerID", r.param("userId"))) {
            Map<String, String> coupon = r.store.find("coupons", "ID", claim.get("CouponID"));
            if (coupon != null) {
                Map<String, String> row = copy(coupon);
                row.put("Status", "20".equals(claim.get("Status"))
                        && today().compareTo(value(coupon.get("SyEndTime"))) > 0 ? "30" : claim.get("Status"));
                coupons.add(row);
            }
        }
        return Reply.ok(coupons);
    }

    private static Reply yyRefundQuote(Request r) {
        Map<String, String> order = r.store.find("yyOrders", "ID", r.param("orderid"));
        if (order == null) {
            return Reply.refuse("订单不存在");
        }
        if (!"50".equals(order.get("Status")) || !r.param("status").equals(order.get("Status"))) {
            return Reply.refuse("该订单不能退款");
        }
        long sinceOrdered = minutesSince(order.get("CreateTime"));
        double paid = num0(order.get("yprice"));
        double refundPrice = sinceOrdered < 30 ? paid : Math.max(0, paid - PENALTY);
        String orderNumber = value(order.get("OrderNumber")).isEmpty() ? order.get("DdCd") : order.get("OrderNumber");
        Map<String, String> refund = newRefund(r.store, orderNumber, refundPrice, paid);
        refund.put("Xdtime", String.valueOf(sinceOrdered));
        refund.put("YyOrderID", order.get("ID"));
        return Reply.ok(copy(refund));
    }

    // ---------------------------------------------------------------- comments, contacts, nearby

    /** The guard of an emergency order's line (baId), for the rating screen. */
    static Reply getBaDetail(Request r) {
        Map<String, String> order = r.store.find("grOrders", "ID", r.param("grddId"));
        Map<String, String> line = order == null ? null : orderLine(r.store, order, r.param("baId"));
        Map<String, String> guard = line == null ? null : r.store.find("users", "ID", line.get("BaID"));
        if (guard == null) {
            return Reply.refuse("保镖不存在");
        }
        Map<String, String> ba = new LinkedHashMap<>();
        for (String field : Arrays.asList("ID", "Name", "Cd", "Tel", "Images")) {
            ba.put(field, value(guard.get(field)));
        }
        return Reply.ok(ba);
    }

    /**
     * Rates the guard of a line (bbId) that is confirmed (90) or cancelled (50): the comment is
     * stored, the line becomes 100, and the order 100 (or 90 when cancelled) once every guard on it
     * is rated.
     */
    static Reply subComment(Request r) {
        int score = (int) num0(r.param("score"));
        if (score < 1 || score > 5) {
            return Reply.refuse("请进行评分再提交");
        }
        Map<String, String> order = r.store.find("grOrders", "ID", r.param("grddId"));
        Map<String, String> line = order == null ? null : orderLine(r.store, order, r.param("bbId"));
        if (line == null || !r.param("userId").equals(order.get("CustomerID"))) {
            return Reply.refuse("订单不存在");
        }
        if ("100".equals(line.get("BaStatus"))) {
            return Reply.refuse("您已评价过该保镖");
        }
        if (!"90".equals(line.get("BaStatus")) && !"50".equals(line.get("BaStatus"))) {
            return Reply.refuse("服务尚未完成，暂不能评价");
        }
        Map<String, String> guard = r.store.find("users", "ID", line.get("BaID"));
        Map<String, String> comment = new LinkedHashMap<>();
        comment.put("ID", r.store.newId());
        comment.put("userId", r.param("userId"));
        comment.put("BaID", line.get("BaID"));
        comment.put("GrOrderID", order.get("ID"));
        comment.put("GrOrderBaID", line.get("ID"));
        comment.put("OrderID", order.get("ID"));
        comment.put("Score", String.valueOf(score));
        comment.put("Remark", r.param("remark"));
        comment.put("CreateTime", Store.now());
        comment.put("YdTime", order.get("YDTime"));
        comment.put("Address", order.get("Address"));
        comment.put("DdCd", order.get("DdCd"));
        comment.put("BbName", guard == null ? "" : value(guard.get("Name")));
        comment.put("BbCd", guard == null ? "" : value(guard.get("Cd")));
        comment.put("images", guard == null ? "" : value(guard.get("Images")));
        r.store.table("comments").add(comment);
        line.put("BaStatus", "100");
        if (!anyLine(r.store, order, Arrays.asList("10", "30", "40", "60", "85", "90", "50"))) {
            order.put("Status", "50".equals(order.get("Status")) ? "90" : "100");
        }
        Map<String, String> item = new LinkedHashMap<>();
        item.put("ID", comment.get("ID"));
        item.put("Remark", comment.get("Remark"));
        return Reply.ok(item, "提交成功");
    }

    /** Keeps the person to contact for an order the user is placing. */
    static Reply subTempCustomer(Request r) {
        if (r.store.find("users", "ID", r.param("userId")) == null) {
            return Reply.refuse("用户不存在，请重新登录");
        }
        String name = r.param("name").trim();
        String tel = r.param("tel").trim();
        if (name.isEmpty()) {
            return Reply.refuse("请输入联系人姓名");
        }
        if (!tel.matches("\\d{11}")) {
            return Reply.refuse("请输入正确的手机号");
        }
        Map<String, String> contact = new LinkedHashMap<>();
        contact.put("ID", r.store.newId());
        contact.put("userId", r.param("userId"));
        contact.put("Name", name);
        contact.put("Tel", tel);
        contact.put("CreateTime", Store.now());
        r.store.table("contacts").add(contact);
        return Reply.ok(copy(contact), "提交成功");
    }

    /** Approved, online bodyguards with a position within 5 km of the point, other than the caller. */
    static Reply getNearbyCustomers(Request r) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(r.param("latitude"));
            lng = Double.parseDouble(r.param("longitude"));
        } catch (NumberFormatException e) {
            return Reply.refuse("定位失败");
        }
        List<Map<String, String>> near = new ArrayList<>();
        for (Map<String, String> user : r.store.table("users")) {
            if (!("20".equals(user.get("CIdentity")) || "30".equals(user.get("CIdentity")))
                    || !"90".equals(user.get("ZlwsStatus")) || !"10".equals(user.get("OnlineStatus"))
                    || user.get("ID").equals(r.param("userId"))) {
                continue;
            }
            double km;
            try {
                km = distanceKm(lat, lng, Double.parseDouble(user.get("latitude")), Double.parseDouble(user.get("longitude")));
            } catch (RuntimeException e) {
                continue;
            }
            if (km <= NEAR_KM) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("id", user.get("ID"));
                row.put("latitude", user.get("latitude"));
                row.put("longitude", user.get("longitude"));
                near.add(row);
            }
        }
        return Reply.ok(near);
    }

    // ---------------------------------------------------------------- helpers

    /**
     * The fields both order kinds take from the form: customer, phone, address, place, people,
     * remark, contact, and the article with its own price. A refusal comes back under "refusal".
     */
    private static Map<String, String> newOrder(Request r) {
        Map<String, String> order = new LinkedHashMap<>();
        Map<String, String> customer = r.store.find("users", "ID", r.param("customerID"));
        Map<String, String> article = r.store.find("articles", "ID", r.param("classId"));
        Map<String, String> contact = r.store.find("contacts", "ID", r.param("contactID"));
        int number = (int) num0(r.param("number"));
        if (customer == null) {
            order.put("refusal", "用户不存在，请重新登录");
        } else if (r.param("address").trim().isEmpty()) {
            order.put("refusal", "请选择服务地点");
        } else if (number <= 0) {
            order.put("refusal", "预订人数不能为零");
        } else if (article == null || num0(article.get("price")) <= 0) {
            order.put("refusal", "该服务暂不能预订");
        } else if (!r.param("contactID").isEmpty() && contact == null) {
            order.put("refusal", "联系人不存在");
        }
        if (order.containsKey("refusal")) {
            return order;
        }
        order.put("ID", r.store.newId());
        order.put("CustomerID", customer.get("ID"));
        order.put("ArticleID", article.get("ID"));
        order.put("ClassID", article.get("ID"));
        order.put("ArticleName", article.get("Name"));
        order.put("images", value(article.get("Icon")));
        order.put("UnitPrice", article.get("price"));
        order.put("YyNum", String.valueOf(number));
        order.put("Number", String.valueOf(number));
        order.put("Address", r.param("address").trim());
        order.put("latitude", r.param("dimension"));
        order.put("longitude", r.param("longitude"));
        order.put("Remark", r.param("remark"));
        order.put("Phone", r.param("phone").isEmpty() ? value(customer.get("Tel")) : r.param("phone"));
        order.put("ContactID", r.param("contactID"));
        order.put("CName", contact == null ? "" : contact.get("Name"));
        order.put("CTel", contact == null ? "" : contact.get("Tel"));
        order.put("CreateTime", Store.now());
        return order;
    }

    private static List<Map<String, String>> customerOrders(Request r, String table) {
        List<Map<String, String>> orders = new ArrayList<>();
        for (Map<String, String> order : r.store.select(table, "CustomerID", r.param("userId"))) {
            if (r.param("sign").isEmpty() || r.param("sign").equals(order.get("Status"))) {
                orders.add(0, copy(order));
            }
        }
        return orders;
    }

    /** The line of the order with that ID, or null. */
    private static Map<String, String> orderLine(Store store, Map<String, String> order, String lineId) {
        Map<String, String> line = store.find("grOrderBas", "ID", lineId);
        return line != null && order.get("ID").equals(line.get("GrOrderID")) ? line : null;
    }

    /** Whether a line of the order is in one of the states. */
    static boolean anyLine(Store store, Map<String, String> order, List<String> baStatuses) {
        for (Map<String, String> line : store.select("grOrderBas", "GrOrderID", order.get("ID"))) {
            if (baStatuses.contains(line.get("BaStatus"))) {
                return true;
            }
        }
        return false;
    }

    /** A guard's fee: the line's price, else the order's unit price times its hours. */
    static double linePrice(Map<String, String> order, Map<String, String> line) {
        if (!value(line.get("price")).isEmpty()) {
            return num0(line.get("price"));
        }
        return num0(order.get("UnitPrice")) * num0(order.get("ServiceTime"));
    }

    /** A booking order's total: its price once set, else unit price x people x hours served. */
    private static double yyTotal(Map<String, String> order) {
        if (!value(order.get("price")).isEmpty()) {
            return num0(order.get("price"));
        }
        return num0(order.get("UnitPrice")) * num0(order.get("Number")) * num0(order.get("ServiceTime"));
    }

    /**
     * Minutes a guard on his way (40) is past the expected time: "0" when not late (a minute's
     * grace), "1" when over an hour (as the app reads it).
     */
    private static String timecha(Map<String, String> order, Map<String, String> line) {
        if (!"40".equals(line.get("BaStatus"))) {
            return "0";
        }
        long late = minutesSince(order.get("YDTime"));
        return late > 60 ? "1" : late > 1 ? String.valueOf(late) : "0";
    }

    /**
     * Puts PayMoney (amount less a usable coupon, never below 0), IsCoupon ("2" the coupon applies,
     * "1" the user has a usable one, "0" none) and CouponMoney into the answer; returns the claim used.
     */
    private static Map<String, String> applyCoupon(Store store, String customerId, String couponId, double amount,
                                                   Map<String, String> answer) {
        Map<String, String> used = couponId.isEmpty() ? null : usableClaim(store, customerId, couponId);
        double off = 0;
        if (used != null) {
            off = Math.min(amount, num0(store.find("coupons", "ID", couponId).get("Money")));
            answer.put("IsCoupon", "2");
        } else {
            boolean any = false;
            for (Map<String, String> claim : store.select("customerCoupons", "CustomerID", customerId)) {
                any |= usableClaim(store, customerId, claim.get("CouponID")) != null;
            }
            answer.put("IsCoupon", any ? "1" : "0");
        }
        answer.put("CouponMoney", money(off));
        answer.put("PayMoney", money(amount - off));
        return used;
    }

    /** The user's claim of the coupon when it is unused and today is within its dates, else null. */
    private static Map<String, String> usableClaim(Store store, String customerId, String couponId) {
        Map<String, String> claim = claim(store, customerId, couponId);
        Map<String, String> coupon = store.find("coupons", "ID", couponId);
        if (claim == null || coupon == null || !"20".equals(claim.get("Status"))) {
            return null;
        }
        String today = today();
        return today.compareTo(value(coupon.get("SyStartTime"))) >= 0
                && today.compareTo(value(coupon.get("SyEndTime"))) <= 0 ? claim : null;
    }

    private static Map<String, String> claim(Store store, String customerId, String couponId) {
        for (Map<String, String> claim : store.select("customerCoupons", "CustomerID", customerId)) {
            if (claim.get("CouponID").equals(couponId)) {
                return claim;
            }
        }
        return null;
    }

    private static Map<String, String> newRefund(Store store, String orderNumber, double refundPrice, double paid) {
        Map<String, String> refund = new LinkedHashMap<>();
        refund.put("ID", store.newId());
        refund.put("OrderNumber", orderNumber);
        refund.put("RefundPrice", money(refundPrice));
        refund.put("PriceAll", money(paid));
        refund.put("Status", "10");
        refund.put("CreateTime", Store.now());
        store.table("refunds").add(refund);
        return refund;
    }

    /** The asked time, as the forms write it ("yyyy-M-d H:m"), or null. */
    private static Date parseAsked(String text) {
        SimpleDateFormat asked = new SimpleDateFormat("yyyy-M-d H:m");
        asked.setLenient(false);
        try {
            return asked.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static void putTime(Map<String, String> order, String time) {
        order.put("YDTime", time);
        order.put("YdTime", time);
    }

    /** Whole minutes from the stored time until now (negative when it is still ahead); 0 when unknown. */
    private static long minutesSince(String time) {
        try {
            long ms = System.currentTimeMillis() - new SimpleDateFormat(Store.TIME).parse(time).getTime();
            return Math.floorDiv(ms, 60000L);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static String format(Date time) {
        return new SimpleDateFormat(Store.TIME).format(time);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
