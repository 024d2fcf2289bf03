/*
 * Drives the salary, comment, article, question-and-answer and headquarters booking-order screens
 * under Robolectric against the server held by AppTestBase. Each test seeds or edits rows in
 * server.store, logs in as a user id, starts an activity, follows each started screen with next
 * and waits for texts, because server answers arrive asynchronously. Store edits run inside
 * synchronized(server.store), and holding that lock also keeps the server from answering, which
 * lets a test tap before a reply. The helpers find a list row by a shown text, flatten a view tree
 * into its texts and confirm the app's OK/cancel dialog by its question.
 */
package com.ralsavio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvetor.cacbodyguardapp.R;
import com.ralsavio.ui.activity.DefaultActivity;
import com.ralsavio.ui.activity.GrOrderDetailActivity;
import com.ralsavio.ui.activity.MainActivity;
import com.ralsavio.ui.activity.MineInfoActivity;
import com.ralsavio.ui.activity.MoreSetActivity;
import com.ralsavio.ui.activity.PlaceYyOrderActivity;
import com.ralsavio.ui.activity.SubmitProblemActivity;
import com.ralsavio.ui.activity.ZbOrderListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Salary and balance, comments, articles, FAQ and the headquarters' booking orders (spec/work.md
 * J16–J29), from the screens the user reaches them from, against the backend replacement.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class InfoAndHeadquartersTest extends AppTestBase {

    @Test
    public void salaryShowsTheBalanceAndRecentEntriesThenTheFullLog() throws Exception {
        // Holding the store lock keeps the server from reading the balance table while the five
        // rows are appended.
        synchronized (server.store) {
            // Days 20 to 24 give five earned entries of 50 each, so the latest one, day 24, should
            // head the recent list.
            for (int day = 20; day < 25; day++) {
                server.store.table("balanceLogs").add(record("BaID", "101", "PayAll", "50", "Status", "10",
                        "CreateTime", "2024-03-" + day + " 10:00:00"));
            }
        }
        logIn("101");
        MineInfoActivity mine = start(MineInfoActivity.class);
        mine.findViewById(R.id.tvMySalary).performClick();
        Activity salary = next(mine);
        waitForText(salary, "550.00"); // 400 + 5 × 50 earned, 100 withdrawn
        List<String> shown = visibleTexts(salary);
        // All five seeded entries reach the summary, while the withdrawal of 100 from the base
        // data shows only in the full log.
        assertEquals(5, Collections.frequency(shown, "+50"));
        assertFalse(shown.contains("-100"));
        // The text laid out just before the first "+50" is that entry's time, so the newest seeded
        // entry must come first.
        assertEquals("2024-03-24 10:00:00", shown.get(shown.indexOf("+50") - 1));

        salary.findViewById(R.id.tvCheckMore).performClick();
        Activity log = next(salary);
        waitForText(log, "-100");
        shown = visibleTexts(log);
        assertEquals(5, Collections.frequency(shown, "+50"));
        // These texts are not seeded by this test, so the full log also lists the base data's
        // entries with their labels.
        assertTrue(shown.containsAll(Arrays.asList("提现成功，已到账", "2024-03-15 09:00:00", "个人应急费用", "+400")));
    }

    @Test
    public void myCommentOpensItsOrder() throws Exception {
        synchronized (server.store) {
            // The comment's OrderID differs from its own ID and its Remark is empty, so the row
            // must take its data from the order.
            server.store.table("comments").add(record("ID", "906", "userId", "121", "OrderID", "901",
                    "Score", "4", "Remark", "", "DdCd", "GR901", "CreateTime", "2024-03-13 09:00:00"));
        }
        logIn("121");
        MineInfoActivity mine = start(MineInfoActivity.class);
        mine.findViewById(R.id.tvMyComment).performClick();
        Activity comments = next(mine);
        waitForText(comments, "准时到达，非常专业");
        // Besides the stored score, the row shows the order's number, evaluation time and the
        // guard's own texts.
        assertTrue(visibleTexts(comments).containsAll(Arrays.asList("订单号：GR901", "2024-03-12 14:00:00评价",
                "李强", "5星", "该用户觉得服务很好，给出4星好评")));

        // comment 905 is on order 901: the row opens the order, not a record named by the comment's ID
        row(comments, R.id.rlvTeamMembers, "准时到达，非常专业").findViewById(R.id.tvMenu).performClick();
        Activity order = next(comments);
        // The row's menu must start the guard order's detail, found by the comment's OrderID.
        assertTrue(order instanceof GrOrderDetailActivity);
        waitForText(order, "订单编号：GR901");
    }

    @Test
    public void aCategoryListsItsArticlesAndAnArticleShowsPicturesServicesAndPrices() throws Exception {
        // No login is needed: the home screen lists the article categories.
        MainActivity main = start(MainActivity.class);
        waitForText(main, "私人保镖");
        row(main, R.id.rlvContent, "私人保镖").performClick();
        Activity list = next(main);
        waitForText(list, "活动安保");
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("私人保镖", "贴身保镖", "全程陪同")));
        // An article from another category must not be listed.
        assertFalse(visibleTexts(list).contains("住家保姆"));

        row(list, R.id.rlvTeamMembers, "贴身保镖").performClick();
        Activity article = next(list);
        waitForText(article, "白天（8小时）");
        waitForText(article, "出行陪同");
        // Pictures and body text are filled in after the answer arrives, so both are polled before
        // reading.
        waitUntil(() -> ((FrameLayout) article.findViewById(R.id.img_content)).getChildCount() > 0);
        waitUntil(() -> text(article, R.id.tvContent).length() > 0);
        List<String> shown = visibleTexts(article);
        assertTrue(shown.containsAll(Arrays.asList("贴身保镖", "300", "270")));
        assertEquals("经验丰富的退伍军人全程贴身陪同。", text(article, R.id.tvContent).trim());
        // img_content's first child is a group whose first child is the ViewPager; one page means
        // the article has one picture.
        ViewGroup pictures = (ViewGroup) ((FrameLayout) article.findViewById(R.id.img_content)).getChildAt(0);
        assertEquals(1, ((android.support.v4.view.ViewPager) pictures.getChildAt(0)).getAdapter().getCount());

        // Only the started intent is read: the booking screen itself is not launched.
        article.findViewById(R.id.tvBtnCommit).performClick();
        assertEquals(PlaceYyOrderActivity.class.getName(),
                shadowOf(article).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void askAQuestionThenSeeItListedAndReadAProblemsAnswers() throws Exception {
        // User 121 asks questions from the settings screen.
        logIn("121");
        MoreSetActivity settings = start(MoreSetActivity.class);
        settings.findViewById(R.id.tvProblem).performClick();
        Activity problems = next(settings);
        waitForText(problems, "共2条问题");

        problems.findViewById(R.id.tvSubmitProblem).performClick();
        Activity ask = next(problems);
        ask.findViewById(R.id.tvSubmit).performClick();
        // The toast is read at once, since the empty field is refused without waiting on the
        // server.
        assertEquals("请输入相关问题再提交", ShadowToast.getTextOfLatestToast()); // refused before any request
        ((EditText) ask.findViewById(R.id.etFeedBack)).setText("   ");
        // Resetting clears the earlier toast, so waitForToast can only see the one from this tap.
        ShadowToast.reset();
        ask.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入相关问题再提交", waitForToast()); // only blanks: the server refuses, shown
        assertFalse(ask.isFinishing());
        // The blank question was not stored: the table still holds its two base problems.
        assertEquals(2, server.store.table("problems").size());

        ((EditText) ask.findViewById(R.id.etFeedBack)).setText("服务时间可以延长吗？");
        ask.findViewById(R.id.tvSubmit).performClick();
        waitUntil(ask::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Feeding any result back to the problem list makes it reload, even with RESULT_CANCELED.
        shadowOf(problems).receiveResult(new Intent(problems, SubmitProblemActivity.class), Activity.RESULT_CANCELED, null);
        waitForText(problems, "共3条问题");
        assertTrue(visibleTexts(problems).containsAll(Arrays.asList("服务时间可以延长吗？", "查看0个回答>>")));

        // Only the row's answer-count text opens the answers, not the row itself.
        row(problems, R.id.rlvTeamMembers, "如何预约保镖？").findViewById(R.id.tvAnswerCount).performClick();
        Activity answers = next(problems);
        waitForText(answers, "共2条回答");
        assertTrue(visibleTexts(answers).containsAll(Arrays.asList("如何预约保镖？", "在首页选择服务，填写时间地址后提交即可。",
                "紧急情况可直接选择应急保镖。", "发布于2024-03-02 13:00:00")));
    }

    @Test
    public void headquartersListsBookingOrdersByStatusAndTheOpenDetailRefreshes() throws Exception {
        // User 102 is headquarters staff and reaches the order list from the start screen.
        logIn("102");
        DefaultActivity start = start(DefaultActivity.class);
        start.findViewById(R.id.tvZbry).performClick();
        Activity list = next(start);
        // row waits until the tab's list is laid out; its result is not needed here.
        row(list, R.id.tab1xd, "订单号：YY912"); // each tab's list holds the orders at its status
        // The whole tab's texts in layout order, proving it holds just this one order.
        assertEquals(Arrays.asList("订单号：YY912", "待接洽", "预定时间：2030-07-01 18:00:00",
                "服务地点：北京市海淀区中关村大街15号中关村广场", "共4人"), texts(list.findViewById(R.id.tab1xd)));
        row(list, R.id.tab1fk, "订单号：YY911");
        assertFalse(texts(list.findViewById(R.id.tab1fk)).contains("订单号：YY912"));
        assertTrue(texts(list.findViewById(R.id.tab1fk)).contains("共2人，预付费：200元"));
        row(list, R.id.tab1all, "订单号：YY911");
        row(list, R.id.tab1all, "订单号：YY912").findViewById(R.id.tvMenu).performClick();
        Activity detail = next(list);
        waitForText(detail, "待接洽");
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("YY912", "活动安保", "4人", "无备注信息", "2030-07-01 18:00:00")));
        assertFalse(visibleTexts(detail).contains("开始服务"));

        synchronized (server.store) { // the customer pays the prepayment headquarters asked for
            Map<String, String> order = server.store.find("yyOrders", "ID", "912");
            order.put("Status", "50");
            order.put("yprice", "1000");
        }
        // Advancing the main looper 20 seconds lets the open detail's timed refresh fire and fetch
        // the changed order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitForText(detail, "预付款已付，待服务");
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("开始服务", "预付款为：1000元", "请按预约时间到达服务地点")));
    }

    @Test
    public void headquartersStartsPausesContinuesAndEndsTheService() throws Exception {
        // YY911 starts prepaid and waiting, so the first button offers to start the service.
        Activity detail = openDetail("YY911");
        waitForText(detail, "预付款已付，待服务");

        // act confirms the question and gives back the detail reopened after the change.
        detail = act(detail, R.id.tvPayYfPrice, "你确定开始服务吗？");
        waitForText(detail, "服务中...");
        // Status 40 is in service; the same button then toggles pause and resume.
        assertEquals("40", server.store.find("yyOrders", "ID", "911").get("Status"));
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("开始服务时间", "服务结束", "暂停服务")));

        detail = act(detail, R.id.tvPayYfPrice, "确定暂停服务吗？");
        waitForText(detail, "继续服务");
        assertEquals("暂停服务", text(detail, R.id.tvStatus));

        detail = act(detail, R.id.tvPayYfPrice, "确定继续服务吗？");
        waitForText(detail, "服务中...");

        // tvCancel ends the service, which moves the order to status 60, awaiting the balance.
        detail = act(detail, R.id.tvCancel, "确定服务到此结束吗？");
        waitForText(detail, "待付尾款");
        Map<String, String> order = server.store.find("yyOrders", "ID", "911");
        assertEquals("60", order.get("Status"));
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("服务时间", order.get("BeginTime") + "至" + order.get("EndTime"),
                "总费用：600元"))); // 300 an hour, 2 guards, 1 hour
        // Once ended, the end button is gone from the detail.
        assertFalse(visibleTexts(detail).contains("服务结束"));
    }

    @Test
    public void aTapBeforeTheDetailArrivesDoesNothingAndAStatusThatNoLongerAllowsIsRefused() throws Exception {
        Activity list = openList();
        View row = row(list, R.id.tab1all, "订单号：YY911");
        Activity detail;
        // While the lock is held the detail's request is not answered, so the tap meets a detail
        // with no status yet.
        synchronized (server.store) { // the server answers only after the tap
            row.findViewById(R.id.tvMenu).performClick();
            detail = next(list);
            detail.findViewById(R.id.tvPayYfPrice).performClick(); // no status to act on yet
        }
        // No dialog shows, so the early tap was ignored rather than queued.
        assertNull(ShadowDialog.getLatestDialog());
        waitForText(detail, "开始服务");

        synchronized (server.store) { // meanwhile the customer cancelled
            server.store.find("yyOrders", "ID", "911").put("Status", "30");
        }
        detail.findViewById(R.id.tvPayYfPrice).performClick();
        confirm("你确定开始服务吗？");
        // The server refuses starting an order at status 30: a toast shows, the detail stays open
        // and the status is unchanged.
        assertEquals("数据出错！", waitForToast());
        assertFalse(detail.isFinishing());
        assertEquals("30", server.store.find("yyOrders", "ID", "911").get("Status"));
    }

    // ---------------------------------------------------------------- helpers

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the arguments as key, value pairs in a LinkedHashMap that keeps their order; an odd
     * count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, String> record(String... fields) {
        Map<String, String> record = new LinkedHashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            record.put(fields[i], fields[i + 1]);
        }
        return record;
    }

    /** The row of the list showing the text (the list's rows are laid out). */
    private View row(Activity a, int listId, String text) throws Exception {
        // Only laid-out children are searched, so a row scrolled out of the list never matches;
        // the one-slot array lets the lambda hand back the view.
        RecyclerView list = a.findViewById(listId);
        View[] found = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // The text must equal one whole TextView's text, and the first such child wins.
                if (texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Depth-first: each TextView, EditText included, adds its text and each group adds its
     * children's texts in child order; other views add nothing.
     */
    private static List<String> texts(View v) {
        List<String> out = new java.util.ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** Headquarters staff's order list (under Robolectric every tab's list is laid out). */
    private Activity openList() {
        // Logs in as headquarters staff user 102 before starting the list.
        logIn("102");
        return start(ZbOrderListActivity.class);
    }

    /** The detail of a booking order, opened from the list. */
    private Activity openDetail(String ddCd) throws Exception {
        Activity list = openList();
        // The row is matched by its order-number line, then its menu opens the detail.
        row(list, R.id.tab1all, "订单号：" + ddCd).findViewById(R.id.tvMenu).performClick();
        return next(list);
    }

    /** Taps the button, confirms the dialog, and gives the detail opened again after the change. */
    private Activity act(Activity detail, int button, String question) throws Exception {
        // After a confirmed change the detail finishes itself and a fresh one is started, which
        // next returns.
        detail.findViewById(button).performClick();
        confirm(question);
        waitUntil(detail::isFinishing);
        return next(detail);
    }

    private void confirm(String question) throws Exception {
        // Polls until the latest dialog is showing and the first child of its container holds the
        // question, so an older or closed dialog is not confirmed.
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            FrameLayout box = d == null || !d.isShowing() ? null : d.findViewById(R.id.fl_dialog_container);
            return box != null && question.equals(((TextView) box.getChildAt(0)).getText().toString());
        });
        // tv_pop_ok is the dialog's OK button, which sends the change.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_ok).performClick();
    }
}
