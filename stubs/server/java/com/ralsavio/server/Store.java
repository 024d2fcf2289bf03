package com.ralsavio.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's .ashx backend: its state, in memory. Tests read and set it directly
 * (synchronized on the store while the server runs, since requests change it on the server's thread).
 * <p>
 * Every record is a map from the app's bean field names (case-sensitive, e.g. {@code ID},
 * {@code ZlwsStatus}, {@code YDTime}) to string values, so Gson hands it to the app as that bean.
 * Records sit in named tables; data.json gives the starting tables (each top-level array; a
 * "{url}" inside a value becomes the server's URL). Tables used (fields as the endpoint classes
 * list them): users, articles (ParentID "0" = top level), articleImages, articlePrices,
 * articleServices (by ArticleID), pics (by ClassID), picClasses (Introduce = message of a picture
 * class), news, aboutUs, agreements, feedbacks, problems, answers (by ProblemID), balanceLogs,
 * comments, grOrders, grOrderBas, yyOrders, coupons, customerCoupons, contacts, payments, refunds,
 * refusals. data.json's places are read by the SuggestionSearch stand-in, not by the server.
 */
public class Store {
    /** How every time is stored. */
    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    public final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    /** The SMS code last sent to each phone, until a login uses it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Files served under {@code files/<name>}: the pictures of pics/ and every upload. */
    public final Map<String, Upload> files = new LinkedHashMap<>();
    /** The last id handed out; ids in data.json stay below it. */
    public int lastId = 1000;

    void load(File dir, String url) throws IOException {
        Map<String, List<Map<String, String>>> data;
        try (Reader in = new InputStreamReader(Files.newInputStream(new File(dir, "data.json").toPath()),
                StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, new TypeToken<Map<String, List<Map<String, String>>>>() {
            }.getType());
        }
        for (Map.Entry<String, List<Map<String, String>>> table : data.entrySet()) {
            for (Map<String, String> record : table.getValue()) {
                for (Map.Entry<String, String> field : record.entrySet()) {
                    if (field.getValue() != null) {
                        field.setValue(field.getValue().replace("{url}", url));
                    }
                }
            }
            tables.put(table.getKey(), table.getValue());
        }
        File[] pics = new File(dir, "pics").listFiles();
        if (pics != null) {
            for (File pic : pics) {
                files.put(pic.getName(), new Upload(pic.getName(), "image/png", Files.readAllBytes(pic.toPath())));
            }
        }
    }

    /** The named table; an empty one is made when it does not exist yet. */
    public List<Map<String, String>> table(String name) {
        List<Map<String, String>> table = tables.get(name);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(name, table);
        }
        return table;
    }

    /** The first record of the table whose field has the value, or null. */
    public Map<String, String> find(String table, String field, String value) {
        for (Map<String, String> record : table(table)) {
            if (value != null && value.equals(record.get(field))) {
                return record;
            }
        }
        return null;
    }

    /** The records of the table whose field has the value, in table order. */
    public List<Map<String, String>> select(String table, String field, String value) {
        List<Map<String, String>> records = new ArrayList<>();
        for (Map<String, String> record : table(table)) {
            if (value != null && value.equals(record.get(field))) {
                records.add(record);
            }
        }
        return records;
    }

    /** A new numeric id, unique in the store. */
    public String newId() {
        return String.valueOf(++lastId);
    }

    public static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }
}
