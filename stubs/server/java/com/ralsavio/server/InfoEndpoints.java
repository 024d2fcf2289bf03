package com.ralsavio.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's .ashx backend: the endpoints of the bodyguard's balance log, comments,
 * articles and FAQ, registered from {@link BackendServer}'s constructor.
 * Tables: balanceLogs (ID, BaID, GrOrderID, PayAll, Status 10 income / 20 withdrawing / 30
 * withdrawn / 40 refunded, CreateTime), comments (as OrderEndpoints lists them: userId the
 * customer, BaID the guard), articles and articleImages / articleServices / articlePrices (by
 * ArticleID), problems (ID, Name, answer, userId, problemtime) and answers (ID, ProblemID, answer,
 * problemtime).
 */
final class InfoEndpoints {
    /** Entries the balance screen shows under the balance. */
    private static final int RECENT = 5;

    private InfoEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("Balance/GetBalanceLog.ashx", InfoEndpoints::getBalanceLog);
        server.on("Balance/GetBalanceLogList.ashx", InfoEndpoints::getBalanceLogList);
        server.on("comment/GetCommentList.ashx", InfoEndpoints::getCommentList);
        server.on("GetArticleClass01.ashx", InfoEndpoints::getArticleClass01);
        server.on("Article/GetArticleDetail.ashx", InfoEndpoints::getArticleDetail);
        server.on("Article/GetArticleImages.ashx", InfoEndpoints::getArticleImages);
        server.on("Article/GetArticleService.ashx", InfoEndpoints::getArticleService);
        server.on("Article/GetArticlePrice.ashx", InfoEndpoints::getArticlePrice);
        server.on("Problem/GetPorblemList.ashx", InfoEndpoints::getPorblemList);
        server.on("Problem/SubmitProblem.ashx", InfoEndpoints::submitProblem);
        server.on("Problem/GetAnswerList.ashx", InfoEndpoints::getAnswerList);
    }

    /** The guard's latest entries; the balance (income less withdrawals and refunds) in the message. */
    static Reply getBalanceLog(Request r) {
        List<Map<String, String>> logs = newestFirst(r.store.select("balanceLogs", "BaID", r.param("userId")));
        double balance = 0;
        for (Map<String, String> log : logs) {
            balance += ("10".equals(log.get("Status")) ? 1 : -1) * WorkEndpoints.num0(log.get("PayAll"));
        }
        return Reply.ok(logs.subList(0, Math.min(RECENT, logs.size())), String.format("%.2f", balance));
    }

    static Reply getBalanceLogList(Request r) {
        return Reply.ok(newestFirst(r.store.select("balanceLogs", "BaID", r.param("userId"))));
    }

    /** Comments the user wrote (a customer) or received (a guard), newest first. */
    static Reply getCommentList(Request r) {
        List<Map<String, String>> comments = new ArrayList<>();
        for (Map<String, String> comment : r.store.table("comments")) {
            if (r.param("userId").equals(comment.get("userId")) || r.param("userId").equals(comment.get("BaID"))) {
                comments.add(0, WorkEndpoints.copy(comment));
            }
        }
        return Reply.ok(comments);
    }

    /** The articles of a category. */
    static Reply getArticleClass01(Request r) {
        return Reply.ok(r.store.select("articles", "ParentID", r.param("classid")));
    }

    static Reply getArticleDetail(Request r) {
        Map<String, String> article = r.store.find("articles", "ID", r.param("id"));
        return article == null ? Reply.refuse("文章不存在") : Reply.ok(article);
    }

    static Reply getArticleImages(Request r) {
        return Reply.ok(r.store.select("articleImages", "ArticleID", r.param("articleId")));
    }

    static Reply getArticleService(Request r) {
        return Reply.ok(r.store.select("articleServices", "ArticleID", r.param("articleId")));
    }

    static Reply getArticlePrice(Request r) {
        return Reply.ok(r.store.select("articlePrices", "ArticleID", r.param("articleId")));
    }

    /** Every problem, newest first, with its answer count and latest answer; the count in the message. */
    static Reply getPorblemList(Request r) {
        List<Map<String, String>> problems = new ArrayList<>();
        for (Map<String, String> problem : r.store.table("problems")) {
            Map<String, String> row = WorkEndpoints.copy(problem);
            List<Map<String, String>> answers = r.store.select("answers", "ProblemID", problem.get("ID"));
            row.put("answercount", String.valueOf(answers.size()));
            if (!answers.isEmpty()) {
                row.put("answer", answers.get(answers.size() - 1).get("answer"));
            }
            problems.add(row);
        }
        problems = newestFirst(problems, "problemtime");
        return Reply.ok(problems, String.valueOf(problems.size()));
    }

    /** Asks a question: the content is the problem's title, without answers yet. */
    static Reply submitProblem(Request r) {
        String content = r.param("content").trim();
        if (content.isEmpty()) {
            return Reply.refuse("请输入相关问题再提交");
        }
        if (r.store.find("users", "ID", r.param("userId")) == null) {
            return Reply.refuse("用户不存在，请重新登录");
        }
        Map<String, String> problem = new LinkedHashMap<>();
        problem.put("ID", r.store.newId());
        problem.put("Name", content);
        problem.put("answer", "");
        problem.put("userId", r.param("userId"));
        problem.put("problemtime", Store.now());
        r.store.table("problems").add(problem);
        Map<String, String> result = WorkEndpoints.copy(problem);
        result.put("answercount", "0");
        return Reply.ok(result, "提交成功");
    }

    /** A problem's answers; its title in the message, their count in problemcount. */
    static Reply getAnswerList(Request r) {
        Map<String, String> problem = r.store.find("problems", "ID", r.param("problemId"));
        if (problem == null) {
            return Reply.refuse("问题不存在");
        }
        List<Map<String, String>> answers = r.store.select("answers", "ProblemID", problem.get("ID"));
        Reply reply = Reply.ok(answers, problem.get("Name"));
        reply.problemcount = String.valueOf(answers.size());
        return reply;
    }

    private static List<Map<String, String>> newestFirst(List<Map<String, String>> records) {
        return newestFirst(records, "CreateTime");
    }

    /** Sorted by the time field, newest first; records of the same time, the later added first. */
    private static List<Map<String, String>> newestFirst(List<Map<String, String>> records, String time) {
        List<Map<String, String>> sorted = new ArrayList<>();
        for (Map<String, String> record : records) {
            sorted.add(0, record);
        }
        sorted.sort((a, b) -> WorkEndpoints.value(b.get(time)).compareTo(WorkEndpoints.value(a.get(time))));
        return sorted;
    }
}
