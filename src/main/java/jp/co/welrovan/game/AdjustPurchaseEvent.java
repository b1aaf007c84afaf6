/*
 * Resolves a product ID string to a record holding that product's token and price, using three
 * separate fixed catalogs: general packs, side-story packs and bonus-story packs. Each static
 * lookup method builds its own static list the first time it runs, then scans that list for an ID
 * equal to the argument and returns the first matching record, or null when no row matches. The
 * catalogs never share rows. A caller must therefore ask the lookup whose catalog holds the ID: a
 * side-story ID passed to the general lookup returns null. A record's fields are written only by
 * its constructor, so a row's values do not change after it is built.
 */
package jp.co.welrovan.game;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance is one catalog row (ID, token, price), while the class's static fields and methods
 * act as the registry that holds and searches those rows. Callers outside the package can read
 * rows through the public getters but can only reach them through the package-private lookups.
 */
public class AdjustPurchaseEvent {

    /**
     * Backing list for getPurchaseEvent. It is null until that method first runs and then holds
     * eight rows; no shown code clears or replaces it afterwards.
     */
    private static List<AdjustPurchaseEvent> list;
    /**
     * Backing list for getSideStoryPurchaseEvent. It is null until the first call and then holds
     * 172 rows, grouped by the numeric blocks inside the IDs.
     */
    private static List<AdjustPurchaseEvent> sideStorylist;
    /**
     * Backing list for getBonusStoryPurchaseEvent. It is null until the first call and then holds
     * 52 rows: 26 album IDs followed by 26 main IDs.
     */
    private static List<AdjustPurchaseEvent> bonusStorylist;

    /**
     * 課金パック名称と一致するAdjustトークンを管理します.<br>
     * → このパックがIDいくら になる<br>
     */
    static AdjustPurchaseEvent getPurchaseEvent(String productId) {
        // The null test is the only thing deciding whether the catalog is built. The first call
        // fills the list and every later call skips straight to the scan, so edits to these rows
        // take effect only when the list is built fresh in a new process.
        if (list == null) {
            // ArrayList keeps insertion order, and that order is also the order the loop below
            // checks rows. It only matters if two rows ever share an ID, because then the earlier
            // row wins.
            list = new ArrayList<>();
            // Each row pairs an ID with a token and a price. The int literal is widened to double
            // by the constructor, so 120 is stored and later returned as 120.0. In this list the
            // price rises with the numeric suffix, from 120 on the 001 row to 9800 on the 008 row.
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_001","v4t6w6", 120));
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_002", "5s5hx1", 600));
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_003", "wf2u48", 1080));
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_004", "fmwptt", 2000));
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_005", "v4b1wr", 3000));
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_006", "yiz4xy", 4800));
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_007", "jv8tya", 6800));
            list.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_008", "k325ap", 9800));
        }
        // Linear scan over the eight rows. For example, a call with the ID ending in psychixx_003
        // is compared with the 001 and 002 rows, matches the third row and returns the record
        // priced 1080. An unknown ID is compared against all eight rows and then falls through to
        // return null.
        for (AdjustPurchaseEvent event: list) {
            // equals is called on the stored ID and not on the argument. A null productId
            // therefore does not throw: String.equals(null) is false for every row, so the result
            // is null. The match is exact and case-sensitive, so a prefix, trailing space or
            // different letter case finds nothing.
            if (event.getProductId().equals(productId)) {
                // Returns the instance held in the list itself, so repeated lookups of the same ID
                // yield the same object every time.
                return event;
            }
        }
        // 該当なしはnullを返却
        return null;
    }

    /**
     * 外伝ストーリーのパック課金を判断します
     */
    static AdjustPurchaseEvent getSideStoryPurchaseEvent(String productId) {
        // Same one-time build as the general catalog: only the first call ever fills this list,
        // and later calls go directly to the scan.
        if (sideStorylist == null) {
            // Rows are appended in blocks of related IDs. Inside each block the suffixes run in
            // string order (1, 10, 11, 12, 13, 2, 3, ...), which has no effect on results because
            // every lookup compares whole strings.
            sideStorylist = new ArrayList<>();
            // First row of the first 3001 block. In every 3001 block the _1 row carries the
            // highest price, 3200. The numbered rows _2 to _13 carry 120, 240 or 360, and the _all
            // row carries 360, giving 14 rows per block.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_1_1","3b1to0", 3200));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_1_10", "ixykn2", 120));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_1_11", "le7kwt", 120));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_1_12", "9cnp8u", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_1_13", "n06eh5", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_1_2", "l8mkzs", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_1_3", "s793b0", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_1_4", "h7vqmu", 360));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_1_5", "f4f9ic", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_1_6", "pwiu5u", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_1_7", "83ks0l", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_1_8", "pt37o2", 360));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_1_9", "oeoa1g", 240));
            // The _all row is an ordinary entry with its own token and price. The lookup treats it
            // like any other ID and does not derive it from, or add it up with, the numbered rows
            // in the same block.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_1_all", "ibxwro", 360));

            // Second 3001 block, with the same 14-row shape and the same 3200 price on its _1 row.
            // Its numbered rows differ from the first block only in which entries are priced 360.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_2_1","11fuaj", 3200));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_2_10", "29mpzp", 120));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_2_11", "o8t9e4", 120));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_2_12", "nq7j46", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_2_13", "q4mdds", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_2_2", "wjaaws", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_2_3", "pcqxfl", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_2_4", "76t9yj", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_2_5", "vj45b7", 360));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_2_6", "m8ygts", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_2_7", "uajdxg", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_2_8", "m0a694", 360));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_2_9", "48ieh3", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_2_all", "tvpw2h", 360));

            // Third 3001 block, again 14 rows with 3200 on _1 and 360 on _all.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_3_1", "w40h89", 3200));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_3_10", "2lhgg9", 120));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_3_11", "krb72s", 120));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_3_12", "ytsr5a", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_3_13", "5vsimu", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_3_2", "ppvda6", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_3_3", "z5fu9v", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_3_4", "8zbv68", 360));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_3_5", "r091cn", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_3_6", "1v5ue3", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_3_7", "djltau", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_3_8", "gj0fr9", 360));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_3_9", "v9yekk", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_3_all", "yod4zw", 360));

            // Last 3001 block. Four blocks of 14 rows give 56 of the list's 172 rows.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_4_1", "co9212", 3200));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_4_10", "e0cqx1", 120));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_4_11", "fv1pac", 120));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_4_12", "7qa435", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_4_13", "yrr1rq", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_4_2", "3nxvyo", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_4_3", "2ub76r", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_4_4", "saafo8", 360));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_4_5", "86u0fj", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_4_6", "4zlqbi", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_4_7", "fphnip", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_4_8", "r4lspg", 360));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_4_9", "j55hhz", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3001_4_all", "x35z1l", 360));

            // 3002 blocks are shorter: _1 at 2600, _2 to _11 at 120, 240 or 360, and _all at 360,
            // for 12 rows each. This list holds 3002 blocks numbered 1, 2, 3, 4, 5 and 7, which is
            // 72 rows in total.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_1_1","hdf5g9", 2600));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_1_10", "dqr9ev", 120));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_1_11", "6uao2k", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_1_2", "u0fgrq", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_1_3", "wvr24i", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_1_4", "lka058", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_1_5", "j1xgf1", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_1_6", "q5hsw9", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_1_7", "fggrvc", 360));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_1_8", "41jah9", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_1_9", "722ar0", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_1_all", "knf9ph", 360));

            // Second 3002 block, with the same 12-row shape and the same prices per suffix as the
            // first.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_2_1","cz13p6", 2600));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_2_10", "3jt5si", 120));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_2_11", "nvzi6q", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_2_2", "kyt9wc", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_2_3", "rt4il6", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_2_4", "fv31k8", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_2_5", "a4hn8z", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_2_6", "eh6rs7", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_2_7", "c0vzz0", 360));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_2_8", "6vdzmh", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_2_9", "br2z1b", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_2_all", "mop18h", 360));

            // Third 3002 block, again 2600 on _1, 120 on _10, 360 on _7 and on _all.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_3_1","d1p4e2", 2600));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_3_10", "nyulfr", 120));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_3_11", "40yj6g", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_3_2", "ah6avf", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_3_3", "cq97vp", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_3_4", "xt2i0z", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_3_5", "rk8l5u", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_3_6", "ofeyi8", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_3_7", "mphl3z", 360));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_3_8", "2qiw4g", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_3_9", "6taqyd", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_3_all", "hraxg1", 360));

            // Fourth 3002 block, priced suffix by suffix like the blocks above it.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_4_1","71b4de", 2600));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_4_10", "3jstcv", 120));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_4_11", "5eymbs", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_4_2", "f397z1", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_4_3", "xhce3b", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_4_4", "u6ugfk", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_4_5", "ckuuwc", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_4_6", "vx56fr", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_4_7", "gm0sf9", 360));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_4_8", "vdo39y", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_4_9", "u69mi5", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_4_all", "v1uv20", 360));

            // Fifth 3002 block, same shape and prices.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_5_1","qj43y5", 2600));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_5_10", "3rqtjq", 120));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_5_11", "jeeeaf", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_5_2", "7gknia", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_5_3", "7oawsd", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_5_4", "3j6t29", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_5_5", "iwy59q", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_5_6", "s5gj4f", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_5_7", "osbgo8", 360));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_5_8", "u02bmk", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_5_9", "efth25", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_5_all", "2di4k6", 360));

            // The block numbered 7 follows directly after block 5 in the 3002 range. It has the
            // same 12 rows and prices as the other 3002 blocks.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_7_1","eugzcl", 2600));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_7_10", "cbj77q", 120));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_7_11", "xt3ne9", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_7_2", "vjqp58", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_7_3", "w55vcd", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_7_4", "p6ux02", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_7_5", "x8plpj", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_7_6", "l6xexw", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_7_7", "rqtr1o", 360));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_7_8", "tim5jw", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_7_9", "w4w4am", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3002_7_all", "b73rkv", 360));

            // 3003 blocks run _1 to _10 plus _all, 11 rows each. The _1 row is priced 2500, _10 is
            // 120, _7 and _all are 360, and the rest are 240.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_1_1","hnvx3z", 2500));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_1_10", "9gabeb", 120));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_1_2", "r99w6m", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_1_3", "l7jklp", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_1_4", "3o4cbp", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_1_5", "4gv91r", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_1_6", "f1g2ro", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_1_7", "yhpegx", 360));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_1_8", "p6ahhm", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_1_9", "7pielb", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_1_all", "el1g3u", 360));

            // Second 3003 block, same 11-row layout and prices.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_2_1","sii6mx", 2500));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_2_10", "mhphv9", 120));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_2_2", "twk5mf", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_2_3", "j2zmiq", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_2_4", "z70pq1", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_2_5", "7hnm6v", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_2_6", "qe70vr", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_2_7", "9gweml", 360));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_2_8", "n8nak5", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_2_9", "1f7b9n", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_2_all", "9b1zbo", 360));

            // Third 3003 block, same layout and prices.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_3_1","erqxxv", 2500));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_3_10", "fbj3o3", 120));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_3_2", "rvvejl", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_3_3", "xl3pvj", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_3_4", "iqcjzn", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_3_5", "eptim4", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_3_6", "2m8cqt", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_3_7", "2vku3w", 360));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_3_8", "fufie9", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_3_9", "taheuj", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_3_all", "1t5spa", 360));

            // Last 3003 block. Four blocks of 11 rows give the final 44 rows, so the list totals
            // 56 + 72 + 44 = 172 rows.
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_4_1","eik3io", 2500));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_4_10", "vzhbb6", 120));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_4_2", "n1zr5p", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_4_3", "2sk8a7", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_4_4", "jv75i5", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_4_5", "t2kkgf", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_4_6", "qk3xkh", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_4_7", "5fvh4a", 360));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_4_8", "2aso40", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_4_9", "xiy3fr", 240));
            sideStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_sidestory_3003_4_all", "y7ghn0", 360));
        }
        // An ID not held here, such as a general-pack or bonus ID, costs a full pass over all 172
        // rows before null is returned. The ID ending in sidestory_3001_1_1 matches only that
        // exact row; the _10 row placed right after it cannot match it by mistake, because equals
        // requires the whole string to be identical.
        for (AdjustPurchaseEvent event: sideStorylist) {
            // As in the general lookup, a null argument makes every comparison false instead of
            // throwing, and matching is exact and case-sensitive.
            if (event.getProductId().equals(productId)) {
                // Returns the stored row itself; the first equal row in insertion order wins.
                return event;
            }
        }

        // 該当なしはnullを返却
        return null;
    }

    /**
     * ボーナスストーリーのパック課金を判断します
     */
    static AdjustPurchaseEvent getBonusStoryPurchaseEvent(String productId) {
        // Same one-time build: the bonus list is created on its first lookup and kept for the rest
        // of the process.
        if (bonusStorylist == null) {
            // Album rows are added first and main rows second. That order decides scan order, but
            // it cannot change a result unless an ID is repeated.
            bonusStorylist = new ArrayList<>();
            // Every album row carries the same price, 360, and its own token. The 26 album IDs
            // differ only in the numbers after album_.
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_1_14_16","v344ba", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_1_21_16", "fmdo6a", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_1_25_16", "bzzxtx", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_1_29_16", "xgqn3i", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_1_38_16", "7i8rtq", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_1_3_16", "dymro4", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_1_44_16", "jfzl78", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_1_5_16", "gjkr34", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_2_17_16", "yc41xi", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_2_18_16", "30tzvo", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_2_27_16", "9wp0we", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_2_32_16", "5j338u", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_2_40_16", "q3o7cs", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_2_44_16", "5ufn7n", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_2_5_16", "dhzbf3", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_2_6_16", "8uvj4k", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_3_4_16", "9zbbl6", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_3_6_16", "40pwlu", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_4_2_16", "cytzan", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_4_6_16", "b3gmpg", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_5_6_16", "3akejd", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_5_9_16", "whypmx", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_6_4_16", "tbgwf4", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_6_6_16", "8130p2", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_7_6_16", "ac7kkr", 360));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_album_7_8_16", "2rncd7", 360));

            // Every main row carries 480. The main rows use the same 26 number suffixes as the
            // album rows, in the same order, so each suffix appears once as album and once as
            // main, with different tokens and prices.
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_1_14_16","arlg7v", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_1_21_16", "ncicv2", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_1_25_16", "wa4xlt", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_1_29_16", "bts1e9", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_1_38_16", "w31i5e", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_1_3_16", "c7c2sy", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_1_44_16", "8vh1yu", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_1_5_16", "aimpx6", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_2_17_16", "s0sh1k", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_2_18_16", "spe5cx", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_2_27_16", "2cus68", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_2_32_16", "y1v6fy", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_2_40_16", "j8ilkw", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_2_44_16", "mo01s7", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_2_5_16", "s1rrld", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_2_6_16", "modvbu", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_3_4_16", "kmxoqy", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_3_6_16", "luag23", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_4_2_16", "l2qqw0", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_4_6_16", "e9kkt7", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_5_6_16", "g0h7r6", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_5_9_16", "8swru1", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_6_4_16", "t9uv99", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_6_6_16", "h4w9lq", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_7_6_16", "o3dxq5", 480));
            bonusStorylist.add(new AdjustPurchaseEvent("jp.co.welrovan.adv.slg.psychixx_bonusstory_main_7_8_16", "a86uh6", 480));
        }
        // Scan over 52 rows. A main ID is found only after all 26 album rows have been compared.
        // Null or unknown input gives null, exactly as in the other two lookups.
        for (AdjustPurchaseEvent event: bonusStorylist) {
            // Because the stored ID is on the left of equals, every row must hold a non-null ID; a
            // row built with a null ID would make this call throw NullPointerException when the
            // scan reaches it.
            if (event.getProductId().equals(productId)) {
                // Returns the shared row object; callers read its values through the public
                // getters.
                return event;
            }
        }

        // 該当なしはnullを返却
        return null;
    }

    /**
     * Lookup key, written only by the constructor. The shown code has no setter, so a row's ID
     * stays fixed once the row is in a catalog.
     */
    private String productId = null;
    /**
     * Token string returned unchanged by getAdjustToken. The class only stores and returns it and
     * never reads or changes it.
     */
    private String adjustToken = null;
    /**
     * Price kept as a double. The catalog literals are whole numbers, so 2600 comes back as
     * 2600.0.
     */
    private double price = 0;

    /**
     * Package-private, so only code in this package can create rows. The arguments are stored as
     * given with no checks, which means catalog rows must supply a non-null ID for the lookups to
     * work.
     */
    AdjustPurchaseEvent(String productId, String adjustToken, double price) {
        this.productId = productId;
        this.adjustToken = adjustToken;
        this.price = price;
    }

    /**
     * Returns the key the three lookups compare against.
     */
    public String getProductId() {
        return productId;
    }

    /**
     * Returns the token exactly as given to the constructor.
     */
    public String getAdjustToken() {
        return adjustToken;
    }

    /**
     * Returns the price as a double, for example 480.0 for any bonus main row.
     */
    public double getPrice() {
        return price;
    }
}
