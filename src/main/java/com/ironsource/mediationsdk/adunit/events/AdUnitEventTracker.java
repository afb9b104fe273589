/*
 * Turns abstract ad-unit events into numeric event codes and passes them, with merged parameters,
 * to a shared events manager. The constructor first fixes the ad unit, source and parameter
 * provider. It then picks the reporter singleton from the ad unit and fills one
 * AdUnitEvent-to-EventCodePair map per ad unit from the private pair fields. Only after that does
 * it build the handler objects, giving each of them this tracker. reportEvent is the single
 * logging path: it picks the map that matches adUnit and asks the pair for the code that matches
 * source. It drops the event when it is unmapped or its code is -1; otherwise it logs an EventData
 * built from the provider's parameters overlaid with the caller's. adUnit and source are final, so
 * each combination of ad unit and source needs its own tracker.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.ironsource.environment.events.EventData;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.events.BaseEventsManager;
import com.ironsource.mediationsdk.events.InterstitialEventsManager;
import com.ironsource.mediationsdk.events.RewardedVideoEventsManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * A catalog and API for events in IronSource
 */
public final class AdUnitEventTracker {
    /**
     * Read by reportEvent only when adUnit is INTERSTITIAL. The reference is final, but the map is
     * a plain HashMap that anyone holding the public field can change. reportEvent reads it on
     * every call, so an added or removed entry changes what the next call logs.
     */
    public final HashMap<AdUnitEvent, EventCodePair> interstitialEvents;
    /**
     * Read only by REWARDED_VIDEO trackers. It holds keys that no other map has, such as
     * AD_VISIBLE, AD_STARTED, AD_ENDED, AD_REWARDED, SHOW_AD_CHANCE and the two
     * availability-changed events. Reporting those events from any other ad unit therefore returns
     * without logging.
     */
    public final HashMap<AdUnitEvent, EventCodePair> rewardedEvents;
    /**
     * Read only by BANNER trackers. The RELOAD_AD family, SKIP_RELOAD_AD, AD_LEFT_APPLICATION,
     * AD_PRESENT_SCREEN and AD_DISMISS_SCREEN keys appear only in this map.
     */
    public final HashMap<AdUnitEvent, EventCodePair> bannerEvents;
    /**
     * Read only by NATIVE_AD trackers. The map has no SESSION_CAPPED, SHOW_AD, SHOW_AD_FAILED or
     * AD_CLOSED keys, so a native tracker never logs those events.
     */
    public final HashMap<AdUnitEvent, EventCodePair> nativeAdEvents;

    /**
     * Every pair is an instance field, built again for each tracker and reached only through the
     * maps. Each pair holds two codes, and reportEvent asks it for one of them through
     * getCode(source). -1 is the value that reportEvent discards. Despite the missing prefix,
     * these two init pairs are put only into interstitialEvents.
     */
    private final EventCodePair EVENT_INIT_STARTED = new EventCodePair(82312, -1);
    private final EventCodePair EVENT_INIT_ENDED = new EventCodePair(82313, -1);

    /**
     * Session capping is mapped only for interstitial and rewarded; the banner and native maps
     * have no SESSION_CAPPED key. This pair sets only its second value, and the placement-capped
     * pair on the next line sets only its first.
     */
    private final EventCodePair EVENT_INTERSTITIAL_SESSION_CAPPED = new EventCodePair(-1, 2401);
    private final EventCodePair EVENT_INTERSTITIAL_PLACEMENT_CAPPED = new EventCodePair(2400, -1);

    /**
     * The interstitial auction request, success and failure codes all sit in the 2000s, like the
     * rest of the interstitial lifecycle, and each sets only the first value.
     */
    private final EventCodePair EVENT_INTERSTITIAL_AUCTION_REQUEST = new EventCodePair(2000, -1);
    private final EventCodePair EVENT_INTERSTITIAL_AUCTION_SUCCESS = new EventCodePair(2301, -1);
    private final EventCodePair EVENT_INTERSTITIAL_AUCTION_FAILED = new EventCodePair(2300, -1);

    /**
     * The waterfall request and result pairs follow the same first-value-only layout as the
     * auction pairs above them.
     */
    private final EventCodePair EVENT_INTERSTITIAL_AUCTION_REQUEST_WATERFALL = new EventCodePair(2310, -1);
    private final EventCodePair EVENT_INTERSTITIAL_AUCTION_RESULT_WATERFALL = new EventCodePair(2311, -1);
    /**
     * Both values are -1. INIT_SUCCESS and INIT_FAILED are still present as keys, so they pass the
     * containsKey check in reportEvent and are then discarded by the -1 test. The matching pairs
     * of the other three ad units are built the same way.
     */
    private final EventCodePair EVENT_INTERSTITIAL_INIT_SUCCESS = new EventCodePair(-1, -1);
    private final EventCodePair EVENT_INTERSTITIAL_INIT_FAILED = new EventCodePair(-1, -1);

    /**
     * For interstitial, show success, open, close and click set only the second value. reportEvent
     * therefore gets -1 for these whenever source picks the first value.
     */
    private final EventCodePair EVENT_INTERSTITIAL_SHOW_AD_SUCCESS = new EventCodePair(-1, 2202);
    private final EventCodePair EVENT_INTERSTITIAL_AD_OPENED = new EventCodePair(-1, 2005);
    private final EventCodePair EVENT_INTERSTITIAL_AD_CLOSED = new EventCodePair(-1, 2204);
    private final EventCodePair EVENT_INTERSTITIAL_AD_CLICKED = new EventCodePair(-1, 2006);
    /**
     * LOAD_AD, its success and failure-with-reason, SHOW_AD and SHOW_AD_FAILED set both values to
     * different codes, so the logged code depends on source. For example, LOAD_AD resolves to
     * either 2001 or 2002. Interstitial has no plain LOAD_AD_FAILED key, only the with-reason
     * variant.
     */
    private final EventCodePair EVENT_INTERSTITIAL_LOAD_AD = new EventCodePair(2001, 2002);
    private final EventCodePair EVENT_INTERSTITIAL_LOAD_AD_SUCCESS = new EventCodePair(2004, 2003);
    private final EventCodePair EVENT_INTERSTITIAL_LOAD_AD_FAILED_WITH_REASON = new EventCodePair(2110, 2200);
    /**
     * No-fill sets only the second value, unlike the with-reason failure above it, which sets
     * both.
     */
    private final EventCodePair EVENT_INTERSTITIAL_LOAD_AD_NO_FILL = new EventCodePair(-1, 2213);
    private final EventCodePair EVENT_INTERSTITIAL_SHOW_AD = new EventCodePair(2100, 2201);
    private final EventCodePair EVENT_INTERSTITIAL_SHOW_AD_FAILED = new EventCodePair(2111, 2203);
    /**
     * Ad-unit capping sets only the first value, the same slot that placement capping uses.
     */
    private final EventCodePair EVENT_INTERSTITIAL_AD_UNIT_CAPPED = new EventCodePair(2303, -1);

    /**
     * The three ad-unit-level token collection pairs set only the first value.
     */
    private final EventCodePair EVENT_INTERSTITIAL_COLLECT_TOKEN = new EventCodePair(2320, -1);
    private final EventCodePair EVENT_INTERSTITIAL_COLLECT_TOKENS_COMPLETED = new EventCodePair(2321, -1);
    private final EventCodePair EVENT_INTERSTITIAL_COLLECT_TOKENS_FAILED = new EventCodePair(2322, -1);

    /**
     * The per-instance token start sets only the first value. Success, failure and timeout repeat
     * the same number in both values, so they log that number whatever the tracker's source is.
     */
    private final EventCodePair EVENT_INTERSTITIAL_INSTANCE_COLLECT_TOKEN = new EventCodePair(2020, -1);
    private final EventCodePair EVENT_INTERSTITIAL_INSTANCE_COLLECT_TOKEN_SUCCESS = new EventCodePair(2021, 2021);
    private final EventCodePair EVENT_INTERSTITIAL_INSTANCE_COLLECT_TOKEN_FAILED = new EventCodePair(2022, 2022);
    private final EventCodePair EVENT_INTERSTITIAL_INSTANCE_COLLECT_TOKEN_TIMED_OUT = new EventCodePair(2023, 2023);

    /**
     * The interstitial troubleshooting pairs use the 82000s and repeat each code in both values.
     * Rewarded, banner and native follow the same pattern in the 81000s, 83000s and 84000s.
     */
    private final EventCodePair EVENT_INTERSTITIAL_TROUBLESHOOT_PROVIDER_SETTINGS_MISSING = new EventCodePair(82040, 82040);
    private final EventCodePair EVENT_INTERSTITIAL_TROUBLESHOOT_BIDDING_DATA_MISSING = new EventCodePair(82041, 82041);
    private final EventCodePair EVENT_INTERSTITIAL_TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS = new EventCodePair(82050, 82050);
    private final EventCodePair EVENT_INTERSTITIAL_TROUBLESHOOT_UNEXPECTED_INIT_FAILED = new EventCodePair(82051, 82051);
    private final EventCodePair EVENT_INTERSTITIAL_TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS = new EventCodePair(82060, 82060);
    private final EventCodePair EVENT_INTERSTITIAL_TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED = new EventCodePair(82061, 82061);
    private final EventCodePair EVENT_INTERSTITIAL_TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS = new EventCodePair(82070, 82070);
    /**
     * The timeout pair below reuses a number between the internal-error and show-failure codes.
     * Declaration order has no effect, because reportEvent finds pairs by AdUnitEvent key and not
     * by position or value.
     */
    private final EventCodePair EVENT_INTERSTITIAL_TROUBLESHOOT_UNEXPECTED_LOAD_FAILED = new EventCodePair(82071, 82071);
    private final EventCodePair EVENT_INTERSTITIAL_TROUBLESHOOT_UNEXPECTED_SHOW_FAILED = new EventCodePair(82074, 82074);
    private final EventCodePair EVENT_INTERSTITIAL_TROUBLESHOOT_UNEXPECTED_CLOSED = new EventCodePair(82075, 82075);
    private final EventCodePair EVENT_INTERSTITIAL_TROUBLESHOOT_UNEXPECTED_TIMEOUT = new EventCodePair(82073, 82073);

    /**
     * The internal-error code stays in the 82000s. The two pairs after it use 88001 and 88002,
     * numbers that the other ad units also use.
     */
    private final EventCodePair EVENT_INTERSTITIAL_TROUBLESHOOT_INTERNAL_ERROR = new EventCodePair(82072, 82072);
    /**
     * 88001 is used for this event by all four ad units, so the code alone does not show which ad
     * unit logged it. Rewarded trackers send it through a different events manager, and the merged
     * parameters may also differ.
     */
    private final EventCodePair EVENT_INTERSTITIAL_TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR =
            new EventCodePair(88001, 88001);
    /**
     * The banner and native maps use 88002 too. The rewarded map has no
     * TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR key, so rewarded trackers never log it.
     */
    private final EventCodePair EVENT_INTERSTITIAL_TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR =
            new EventCodePair(88002, 88002);
    /**
     * Unlike the other troubleshooting pairs, the notification error sets only its first value.
     */
    private final EventCodePair EVENT_INTERSTITIAL_TROUBLESHOOT_NOTIFICATION_ERROR =
            new EventCodePair(82317, -1);

    /**
     * The rewarded pairs mirror the interstitial layout, with lifecycle codes in the 1000s and
     * init start and end at 81312 and 81313.
     */
    private final EventCodePair EVENT_REWARDED_INIT_STARTED = new EventCodePair(81312, -1);
    private final EventCodePair EVENT_REWARDED_INIT_ENDED = new EventCodePair(81313, -1);

    /**
     * Set the same way as the interstitial pair, with only the second value filled, while
     * placement capping fills only the first.
     */
    private final EventCodePair EVENT_REWARDED_SESSION_CAPPED = new EventCodePair(-1, 1401);
    private final EventCodePair EVENT_REWARDED_PLACEMENT_CAPPED = new EventCodePair(1400, -1);

    /**
     * The rewarded auction and waterfall pairs set only the first value, as they do for
     * interstitial.
     */
    private final EventCodePair EVENT_REWARDED_AUCTION_REQUEST = new EventCodePair(1300, -1);
    private final EventCodePair EVENT_REWARDED_AUCTION_SUCCESS = new EventCodePair(1302, -1);
    private final EventCodePair EVENT_REWARDED_AUCTION_FAILED = new EventCodePair(1301, -1);

    private final EventCodePair EVENT_REWARDED_AUCTION_REQUEST_WATERFALL = new EventCodePair(1310, -1);
    private final EventCodePair EVENT_REWARDED_AUCTION_RESULT_WATERFALL = new EventCodePair(1311, -1);

    /**
     * Both values are -1, so these keys are mapped but nothing is ever logged for them.
     */
    private final EventCodePair EVENT_REWARDED_INIT_SUCCESS = new EventCodePair(-1, -1);
    private final EventCodePair EVENT_REWARDED_INIT_FAILED = new EventCodePair(-1, -1);

    /**
     * The display lifecycle events (visible, opened, closed, started, ended, clicked and rewarded)
     * set only the second value.
     */
    private final EventCodePair EVENT_REWARDED_AD_VISIBLE = new EventCodePair(-1, 1206);
    private final EventCodePair EVENT_REWARDED_AD_OPENED = new EventCodePair(-1, 1005);
    private final EventCodePair EVENT_REWARDED_AD_CLOSED = new EventCodePair(-1, 1203);
    private final EventCodePair EVENT_REWARDED_AD_STARTED = new EventCodePair(-1, 1204);
    private final EventCodePair EVENT_REWARDED_AD_ENDED = new EventCodePair(-1, 1205);
    private final EventCodePair EVENT_REWARDED_AD_CLICKED = new EventCodePair(-1, 1006);
    private final EventCodePair EVENT_REWARDED_AD_REWARDED = new EventCodePair(-1, 1010);
    /**
     * The two availability-changed pairs set both values with distinct codes. They exist only in
     * the rewarded map.
     */
    private final EventCodePair EVENT_REWARDED_AD_AVAILABILITY_CHANGED_TRUE = new EventCodePair(1111, 1207);
    private final EventCodePair EVENT_REWARDED_AD_AVAILABILITY_CHANGED_FALSE = new EventCodePair(1112, 1208);

    /**
     * Load and load success set both values. The success pair's numbers are in the reverse order
     * of the load pair's, so the larger number is not always in the same slot.
     */
    private final EventCodePair EVENT_REWARDED_LOAD_AD = new EventCodePair(1000, 1001);
    private final EventCodePair EVENT_REWARDED_LOAD_AD_SUCCESS = new EventCodePair(1003, 1002);
    /**
     * A plain LOAD_AD_FAILED key exists only for rewarded and sets only the second value. The
     * with-reason variant on the next line sets both.
     */
    private final EventCodePair EVENT_REWARDED_LOAD_AD_FAILED = new EventCodePair(-1, 1200);
    private final EventCodePair EVENT_REWARDED_LOAD_AD_FAILED_WITH_REASON = new EventCodePair(1220, 1212);
    private final EventCodePair EVENT_REWARDED_LOAD_AD_NO_FILL = new EventCodePair(-1, 1213);
    
    /**
     * SHOW_AD and SHOW_AD_FAILED set both values. SHOW_AD_CHANCE sets only the second value and
     * exists only in the rewarded map.
     */
    private final EventCodePair EVENT_REWARDED_SHOW_AD = new EventCodePair(1100, 1201);
    private final EventCodePair EVENT_REWARDED_SHOW_AD_CHANCE = new EventCodePair(-1, 1209);
    private final EventCodePair EVENT_REWARDED_SHOW_AD_FAILED = new EventCodePair(1113, 1202);
    /**
     * Ad-unit capping sets only the first value, as in the other three maps.
     */
    private final EventCodePair EVENT_REWARDED_AD_UNIT_CAPPED = new EventCodePair(1303, -1);

    /**
     * Token collection follows the interstitial pattern: the ad-unit-level and instance-start
     * pairs set only the first value, and the instance outcomes repeat the code in both.
     */
    private final EventCodePair EVENT_REWARDED_COLLECT_TOKEN = new EventCodePair(1320, -1);
    private final EventCodePair EVENT_REWARDED_COLLECT_TOKENS_COMPLETED = new EventCodePair(1321, -1);
    private final EventCodePair EVENT_REWARDED_COLLECT_TOKENS_FAILED = new EventCodePair(1322, -1);

    private final EventCodePair EVENT_REWARDED_INSTANCE_COLLECT_TOKEN = new EventCodePair(1020, -1);
    private final EventCodePair EVENT_REWARDED_INSTANCE_COLLECT_TOKEN_SUCCESS = new EventCodePair(1021, 1021);
    private final EventCodePair EVENT_REWARDED_INSTANCE_COLLECT_TOKEN_FAILED = new EventCodePair(1022, 1022);
    private final EventCodePair EVENT_REWARDED_INSTANCE_COLLECT_TOKEN_TIMED_OUT = new EventCodePair(1023, 1023);

    /**
     * The rewarded troubleshooting pairs sit in the 81000s, and each repeats its code in both
     * values.
     */
    private final EventCodePair EVENT_REWARDED_TROUBLESHOOT_PROVIDER_SETTINGS_MISSING = new EventCodePair(81040, 81040);
    private final EventCodePair EVENT_REWARDED_TROUBLESHOOT_BIDDING_DATA_MISSING = new EventCodePair(81041, 81041);
    private final EventCodePair EVENT_REWARDED_TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS = new EventCodePair(81050, 81050);
    private final EventCodePair EVENT_REWARDED_TROUBLESHOOT_UNEXPECTED_INIT_FAILED = new EventCodePair(81051, 81051);
    private final EventCodePair EVENT_REWARDED_TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS = new EventCodePair(81060, 81060);
    private final EventCodePair EVENT_REWARDED_TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED = new EventCodePair(81061, 81061);
    private final EventCodePair EVENT_REWARDED_TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS = new EventCodePair(81070, 81070);
    private final EventCodePair EVENT_REWARDED_TROUBLESHOOT_UNEXPECTED_LOAD_FAILED = new EventCodePair(81071, 81071);
    private final EventCodePair EVENT_REWARDED_TROUBLESHOOT_UNEXPECTED_SHOW_FAILED = new EventCodePair(81074, 81074);
    private final EventCodePair EVENT_REWARDED_TROUBLESHOOT_UNEXPECTED_CLOSED = new EventCodePair(81075, 81075);
    private final EventCodePair EVENT_REWARDED_TROUBLESHOOT_UNEXPECTED_TIMEOUT = new EventCodePair(81073, 81073);

    /**
     * TROUBLESHOOT_LOAD_FAILED is mapped only for rewarded and uses a number below the other 81000
     * troubleshooting codes.
     */
    private final EventCodePair EVENT_REWARDED_TROUBLESHOOT_LOAD_FAILED = new EventCodePair(81001, 81001);
    private final EventCodePair EVENT_REWARDED_TROUBLESHOOT_INTERNAL_ERROR = new EventCodePair(81072, 81072);

    /**
     * This is the same number that the other ad units use for the adapter repository error.
     */
    private final EventCodePair EVENT_REWARDED_TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR =
            new EventCodePair(88001, 88001);
    /**
     * The waterfall-overhead and ad-expired pairs exist only in the rewarded map, and each repeats
     * its code in both values.
     */
    private final EventCodePair EVENT_REWARDED_TROUBLESHOOTING_WATERFALL_OVERHEAD =
            new EventCodePair(81318, 81318);
    /**
     * The notification error sets only its first value, as it does for the other ad units.
     */
    private final EventCodePair EVENT_REWARDED_TROUBLESHOOT_NOTIFICATION_ERROR =
            new EventCodePair(81317, -1);
    private final EventCodePair EVENT_REWARDED_TROUBLESHOOT_AD_EXPIRED =
            new EventCodePair(81323, 81323);

    /**
     * Banner init start and end use 83312 and 83313, following the per-unit pattern seen for
     * interstitial and rewarded.
     */
    private final EventCodePair EVENT_BANNER_INIT_STARTED = new EventCodePair(83312, -1);
    private final EventCodePair EVENT_BANNER_INIT_ENDED = new EventCodePair(83313, -1);

    /**
     * Banner has placement capping but no session-capping pair.
     */
    private final EventCodePair EVENT_BANNER_PLACEMENT_CAPPED = new EventCodePair(3400, -1);

    /**
     * The banner auction and waterfall pairs set only the first value and sit in the 3500s.
     */
    private final EventCodePair EVENT_BANNER_AUCTION_REQUEST = new EventCodePair(3500, -1);
    private final EventCodePair EVENT_BANNER_AUCTION_SUCCESS = new EventCodePair(3502, -1);
    private final EventCodePair EVENT_BANNER_AUCTION_FAILED = new EventCodePair(3501, -1);

    private final EventCodePair EVENT_BANNER_AUCTION_REQUEST_WATERFALL = new EventCodePair(3510, -1);
    private final EventCodePair EVENT_BANNER_AUCTION_RESULT_WATERFALL = new EventCodePair(3511, -1);
    /**
     * Both values are -1, so these keys are mapped but never logged.
     */
    private final EventCodePair EVENT_BANNER_INIT_SUCCESS = new EventCodePair(-1, -1);
    private final EventCodePair EVENT_BANNER_INIT_FAILED = new EventCodePair(-1, -1);

    /**
     * Banner open and click set both values. In the interstitial and rewarded maps these events
     * set only the second value.
     */
    private final EventCodePair EVENT_BANNER_AD_OPENED = new EventCodePair(3119, 3009);
    private final EventCodePair EVENT_BANNER_AD_CLICKED = new EventCodePair(3112, 3008);
    private final EventCodePair EVENT_BANNER_LOAD_AD = new EventCodePair(3001, 3002);
    /**
     * Every reload pair uses numbers distinct from its load counterpart, so a reload is logged
     * apart from the first load for both sources.
     */
    private final EventCodePair EVENT_BANNER_RELOAD_AD = new EventCodePair(3011, 3012);
    private final EventCodePair EVENT_BANNER_LOAD_AD_SUCCESS = new EventCodePair(3110, 3005);
    private final EventCodePair EVENT_BANNER_RELOAD_AD_SUCCESS = new EventCodePair(3116, 3015);
    private final EventCodePair EVENT_BANNER_LOAD_AD_FAILED_WITH_REASON = new EventCodePair(3111, 3300);
    private final EventCodePair EVENT_BANNER_RELOAD_AD_FAILED_WITH_REASON = new EventCodePair(3201, 3301);
    /**
     * The two no-fill pairs set only the second value.
     */
    private final EventCodePair EVENT_BANNER_LOAD_AD_NO_FILL = new EventCodePair(-1, 3306);
    private final EventCodePair EVENT_BANNER_RELOAD_AD_NO_FILL = new EventCodePair(-1, 3307);
    /**
     * Ad-unit capping sets only the first value.
     */
    private final EventCodePair EVENT_BANNER_AD_UNIT_CAPPED = new EventCodePair(3506, -1);
    
    /**
     * Banner token collection follows the same layout as the other ad units, with codes in the
     * 3500s and the 3020s.
     */
    private final EventCodePair EVENT_BANNER_COLLECT_TOKEN = new EventCodePair(3520, -1);
    private final EventCodePair EVENT_BANNER_COLLECT_TOKENS_COMPLETED = new EventCodePair(3521, -1);
    private final EventCodePair EVENT_BANNER_COLLECT_TOKENS_FAILED = new EventCodePair(3522, -1);

    private final EventCodePair EVENT_BANNER_INSTANCE_COLLECT_TOKEN = new EventCodePair(3020, -1);
    private final EventCodePair EVENT_BANNER_INSTANCE_COLLECT_TOKEN_SUCCESS = new EventCodePair(3021, 3021);
    private final EventCodePair EVENT_BANNER_INSTANCE_COLLECT_TOKEN_FAILED = new EventCodePair(3022, 3022);
    private final EventCodePair EVENT_BANNER_INSTANCE_COLLECT_TOKEN_TIMED_OUT = new EventCodePair(3023, 3023);

    /**
     * DESTROY_AD sets both values. SKIP_RELOAD_AD sets only the first. The leave-application,
     * present-screen and dismiss-screen pairs set both.
     */
    private final EventCodePair EVENT_BANNER_DESTROY_AD = new EventCodePair(3100, 3305);
    private final EventCodePair EVENT_BANNER_SKIP_RELOAD_AD = new EventCodePair(3200, -1);
    private final EventCodePair EVENT_BANNER_AD_LEFT_APPLICATION = new EventCodePair(3115, 3304);
    private final EventCodePair EVENT_BANNER_AD_PRESENT_SCREEN = new EventCodePair(3113, 3302);
    private final EventCodePair EVENT_BANNER_AD_DISMISS_SCREEN = new EventCodePair(3114, 3303);

    /**
     * The banner troubleshooting pairs sit in the 83000s. They include unexpected reload success
     * and failure and unexpected open, but no unexpected show failure or close.
     */
    private final EventCodePair EVENT_BANNER_TROUBLESHOOT_PROVIDER_SETTINGS_MISSING = new EventCodePair(83040, 83040);
    private final EventCodePair EVENT_BANNER_TROUBLESHOOT_BIDDING_DATA_MISSING = new EventCodePair(83041, 83041);
    private final EventCodePair EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS = new EventCodePair(83050, 83050);
    private final EventCodePair EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_INIT_FAILED = new EventCodePair(83051, 83051);
    private final EventCodePair EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS = new EventCodePair(83060, 83060);
    private final EventCodePair EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED = new EventCodePair(83061, 83061);
    private final EventCodePair EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS = new EventCodePair(83070, 83070);
    private final EventCodePair EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_LOAD_FAILED = new EventCodePair(83071, 83071);
    private final EventCodePair EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_RELOAD_SUCCESS = new EventCodePair(83074, 83074);
    private final EventCodePair EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_RELOAD_FAILED = new EventCodePair(83075, 83075);
    private final EventCodePair EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_TIMEOUT = new EventCodePair(83073, 83073);
    private final EventCodePair EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_OPENED = new EventCodePair(83076, 83076);

    private final EventCodePair EVENT_BANNER_TROUBLESHOOT_INTERNAL_ERROR = new EventCodePair(83072, 83072);
    /**
     * 88001 and 88002 are the same numbers used by the other ad units.
     */
    private final EventCodePair EVENT_BANNER_TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR =
            new EventCodePair(88001, 88001);
    private final EventCodePair EVENT_BANNER_TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR =
            new EventCodePair(88002, 88002);
    /**
     * The notification error sets only its first value.
     */
    private final EventCodePair EVENT_BANNER_TROUBLESHOOT_NOTIFICATION_ERROR = new EventCodePair(83317, -1);


    /**
     * Native init start and end use 84312 and 84313.
     */
    private final EventCodePair EVENT_NATIVE_INIT_STARTED = new EventCodePair(84312, -1);
    private final EventCodePair EVENT_NATIVE_INIT_ENDED = new EventCodePair(84313, -1);

    /**
     * Native has placement capping but no session capping. Its auction and waterfall pairs set
     * only the first value, in the 4500s.
     */
    private final EventCodePair EVENT_NATIVE_PLACEMENT_CAPPED = new EventCodePair(4400, -1);

    private final EventCodePair EVENT_NATIVE_AUCTION_REQUEST = new EventCodePair(4500, -1);
    private final EventCodePair EVENT_NATIVE_AUCTION_SUCCESS = new EventCodePair(4502, -1);
    private final EventCodePair EVENT_NATIVE_AUCTION_FAILED = new EventCodePair(4501, -1);

    private final EventCodePair EVENT_NATIVE_AUCTION_REQUEST_WATERFALL = new EventCodePair(4510, -1);
    private final EventCodePair EVENT_NATIVE_AUCTION_RESULT_WATERFALL = new EventCodePair(4511, -1);
    /**
     * Both values are -1, so these keys are mapped but never logged.
     */
    private final EventCodePair EVENT_NATIVE_INIT_SUCCESS = new EventCodePair(-1, -1);
    private final EventCodePair EVENT_NATIVE_INIT_FAILED = new EventCodePair(-1, -1);

    /**
     * Like banner, native open and click set both values.
     */
    private final EventCodePair EVENT_NATIVE_OPENED = new EventCodePair(4119, 4009);
    private final EventCodePair EVENT_NATIVE_CLICKED = new EventCodePair(4112, 4008);
    /**
     * Load, load success and failure-with-reason set both values. No-fill sets only the second,
     * and ad-unit capping only the first.
     */
    private final EventCodePair EVENT_NATIVE_LOAD_AD = new EventCodePair(4001, 4002);
    private final EventCodePair EVENT_NATIVE_LOAD_AD_SUCCESS = new EventCodePair(4110, 4005);
    private final EventCodePair EVENT_NATIVE_LOAD_AD_FAILED_WITH_REASON = new EventCodePair(4111, 4300);
    private final EventCodePair EVENT_NATIVE_LOAD_AD_NO_FILL = new EventCodePair(-1, 4306);
    private final EventCodePair EVENT_NATIVE_AD_UNIT_CAPPED = new EventCodePair(4506, -1);
    /**
     * The ad-unit token collection pairs set only the first value. Per-instance start also sets
     * only the first value, and its outcomes repeat the code in both.
     */
    private final EventCodePair EVENT_NATIVE_COLLECT_TOKEN = new EventCodePair(4520, -1);
    private final EventCodePair EVENT_NATIVE_COLLECT_TOKENS_COMPLETED = new EventCodePair(4521, -1);
    private final EventCodePair EVENT_NATIVE_COLLECT_TOKENS_FAILED = new EventCodePair(4522, -1);

    private final EventCodePair EVENT_NATIVE_INSTANCE_COLLECT_TOKEN = new EventCodePair(4020, -1);
    private final EventCodePair EVENT_NATIVE_INSTANCE_COLLECT_TOKEN_SUCCESS = new EventCodePair(4021, 4021);
    private final EventCodePair EVENT_NATIVE_INSTANCE_COLLECT_TOKEN_FAILED = new EventCodePair(4022, 4022);
    private final EventCodePair EVENT_NATIVE_INSTANCE_COLLECT_TOKEN_TIMED_OUT = new EventCodePair(4023, 4023);
    /**
     * DESTROY_AD sets both values. The map has no reload counterpart.
     */
    private final EventCodePair EVENT_NATIVE_DESTROY_AD = new EventCodePair(4100, 4305);

    /**
     * The native troubleshooting pairs sit in the 84000s. Unlike banner they have no reload
     * variants, and unlike interstitial and rewarded they have no unexpected show-failure or
     * close.
     */
    private final EventCodePair EVENT_NATIVE_TROUBLESHOOT_PROVIDER_SETTINGS_MISSING = new EventCodePair(84040, 84040);
    private final EventCodePair EVENT_NATIVE_TROUBLESHOOT_BIDDING_DATA_MISSING = new EventCodePair(84041, 84041);
    private final EventCodePair EVENT_NATIVE_TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS = new EventCodePair(84050, 84050);
    private final EventCodePair EVENT_NATIVE_TROUBLESHOOT_UNEXPECTED_INIT_FAILED = new EventCodePair(84051, 84051);
    private final EventCodePair EVENT_NATIVE_TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS = new EventCodePair(84060, 84060);
    private final EventCodePair EVENT_NATIVE_TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED = new EventCodePair(84061, 84061);
    private final EventCodePair EVENT_NATIVE_TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS = new EventCodePair(84070, 84070);
    private final EventCodePair EVENT_NATIVE_TROUBLESHOOT_UNEXPECTED_LOAD_FAILED = new EventCodePair(84071, 84071);
    private final EventCodePair EVENT_NATIVE_TROUBLESHOOT_UNEXPECTED_TIMEOUT = new EventCodePair(84073, 84073);
    private final EventCodePair EVENT_NATIVE_TROUBLESHOOT_UNEXPECTED_OPENED = new EventCodePair(84076, 84076);

    private final EventCodePair EVENT_NATIVE_TROUBLESHOOT_INTERNAL_ERROR = new EventCodePair(84072, 84072);
    /**
     * These numbers are shared with the other ad units.
     */
    private final EventCodePair EVENT_NATIVE_TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR =
            new EventCodePair(88001, 88001);
    private final EventCodePair EVENT_NATIVE_TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR =
            new EventCodePair(88002, 88002);
    /**
     * The notification error sets only its first value.
     */
    private final EventCodePair EVENT_NATIVE_TROUBLESHOOT_NOTIFICATION_ERROR = new EventCodePair(84317, -1);

    /**
     * Set once in the constructor. It decides which map reportEvent reads and which events manager
     * the constructor chooses. A value that has no map branch in reportEvent, such as OFFERWALL,
     * makes every reportEvent call return without logging.
     */
    public final IronSource.AD_UNIT adUnit;
    /**
     * Passed to getCode on every lookup, so one tracker always resolves a given pair the same way.
     */
    public final AdSourceType source;

    /**
     * Public and not final, so it can be replaced or set to null after construction. reportEvent
     * reads it on every call and skips provider parameters while it is null.
     */
    public EventParamsProvider paramsProvider;
    /**
     * The singleton that receives every EventData this tracker logs. It is chosen once from adUnit
     * and never reassigned.
     */
    public final BaseEventsManager reporter;

    /**
     * The handlers are created at the end of the constructor with this tracker. All of them are
     * built whatever the ad unit is. The fields are public and not final, so callers can replace
     * them.
     */
    public SessionHandler sessionHandler;
    public InterstitialHandler interstitialHandler;
    public RewardedHandler rewardedHandler;
    public BannerHandler bannerHandler;
    public NativeAdHandler nativeHandler;

    /**
     * Built last, after sessionHandler, as the final step of construction.
     */
    public ReportHandler reportHandler;

    /**
     * The flow an event code is picked for: the mediation flow or the provider flow.
     */
    public enum AdSourceType {
        /**
         * The two values passed to EventCodePair.getCode to choose between a pair's two codes.
         */
        MEDIATION,
        PROVIDER;

        AdSourceType() {}
    }
    /**
     * Construct a new event tracker
     *
     * @param adUnit the type of ad-unit (perspective) to use in the context of this tracker
     * @param source the type of the source IronSource flow (perspective) to use in the context of this tracker
     * @param paramsProvider the provider of predefined parameters for this flow
     */
    public AdUnitEventTracker(IronSource.AD_UNIT adUnit, AdSourceType source, EventParamsProvider paramsProvider) {
        // adUnit must be assigned before the reporter expression, which reads it. A null adUnit
        // makes adUnit.equals throw NullPointerException there, so construction fails.
        this.adUnit = adUnit;
        this.source = source;
        this.paramsProvider = paramsProvider;
        // REWARDED_VIDEO and OFFERWALL get RewardedVideoEventsManager; INTERSTITIAL, BANNER,
        // NATIVE_AD and any other value get InterstitialEventsManager. For example, a BANNER
        // tracker logs its 3000-range codes through the interstitial manager.
        this.reporter = !adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) && !adUnit.equals(IronSource.AD_UNIT.OFFERWALL)
                ? InterstitialEventsManager.getInstance() : RewardedVideoEventsManager.getInstance();

        // All four maps are filled whatever the ad unit is, even though reportEvent reads only the
        // one that matches adUnit.
        interstitialEvents = new HashMap<>();
        interstitialEvents.put(AdUnitEvent.INIT_STARTED, EVENT_INIT_STARTED);
        interstitialEvents.put(AdUnitEvent.INIT_ENDED, EVENT_INIT_ENDED);
        interstitialEvents.put(AdUnitEvent.SESSION_CAPPED, EVENT_INTERSTITIAL_SESSION_CAPPED);
        interstitialEvents.put(AdUnitEvent.PLACEMENT_CAPPED, EVENT_INTERSTITIAL_PLACEMENT_CAPPED);
        interstitialEvents.put(AdUnitEvent.AUCTION_REQUEST, EVENT_INTERSTITIAL_AUCTION_REQUEST);
        interstitialEvents.put(AdUnitEvent.AUCTION_SUCCESS, EVENT_INTERSTITIAL_AUCTION_SUCCESS);
        interstitialEvents.put(AdUnitEvent.AUCTION_FAILED, EVENT_INTERSTITIAL_AUCTION_FAILED);
        interstitialEvents.put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, EVENT_INTERSTITIAL_AUCTION_REQUEST_WATERFALL);
        interstitialEvents.put(AdUnitEvent.AUCTION_RESULT_WATERFALL, EVENT_INTERSTITIAL_AUCTION_RESULT_WATERFALL);
        interstitialEvents.put(AdUnitEvent.INIT_SUCCESS, EVENT_INTERSTITIAL_INIT_SUCCESS);
        interstitialEvents.put(AdUnitEvent.INIT_FAILED, EVENT_INTERSTITIAL_INIT_FAILED);

        interstitialEvents.put(AdUnitEvent.SHOW_AD_SUCCESS, EVENT_INTERSTITIAL_SHOW_AD_SUCCESS);
        interstitialEvents.put(AdUnitEvent.AD_OPENED, EVENT_INTERSTITIAL_AD_OPENED);
        interstitialEvents.put(AdUnitEvent.AD_CLOSED, EVENT_INTERSTITIAL_AD_CLOSED);
        interstitialEvents.put(AdUnitEvent.AD_CLICKED, EVENT_INTERSTITIAL_AD_CLICKED);
        interstitialEvents.put(AdUnitEvent.LOAD_AD, EVENT_INTERSTITIAL_LOAD_AD);
        interstitialEvents.put(AdUnitEvent.LOAD_AD_SUCCESS, EVENT_INTERSTITIAL_LOAD_AD_SUCCESS);
        interstitialEvents.put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, EVENT_INTERSTITIAL_LOAD_AD_FAILED_WITH_REASON);
        interstitialEvents.put(AdUnitEvent.LOAD_AD_NO_FILL, EVENT_INTERSTITIAL_LOAD_AD_NO_FILL);
        interstitialEvents.put(AdUnitEvent.SHOW_AD, EVENT_INTERSTITIAL_SHOW_AD);
        interstitialEvents.put(AdUnitEvent.SHOW_AD_FAILED, EVENT_INTERSTITIAL_SHOW_AD_FAILED);
        interstitialEvents.put(AdUnitEvent.AD_UNIT_CAPPED, EVENT_INTERSTITIAL_AD_UNIT_CAPPED);

        interstitialEvents.put(AdUnitEvent.COLLECT_TOKEN, EVENT_INTERSTITIAL_COLLECT_TOKEN);
        interstitialEvents.put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, EVENT_INTERSTITIAL_COLLECT_TOKENS_COMPLETED);
        interstitialEvents.put(AdUnitEvent.COLLECT_TOKENS_FAILED, EVENT_INTERSTITIAL_COLLECT_TOKENS_FAILED);
        interstitialEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, EVENT_INTERSTITIAL_INSTANCE_COLLECT_TOKEN);
        interstitialEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, EVENT_INTERSTITIAL_INSTANCE_COLLECT_TOKEN_SUCCESS);
        interstitialEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, EVENT_INTERSTITIAL_INSTANCE_COLLECT_TOKEN_FAILED);
        interstitialEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, EVENT_INTERSTITIAL_INSTANCE_COLLECT_TOKEN_TIMED_OUT);

        interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, EVENT_INTERSTITIAL_TROUBLESHOOT_PROVIDER_SETTINGS_MISSING);
        interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, EVENT_INTERSTITIAL_TROUBLESHOOT_BIDDING_DATA_MISSING);
        interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, EVENT_INTERSTITIAL_TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS);
        interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, EVENT_INTERSTITIAL_TROUBLESHOOT_UNEXPECTED_INIT_FAILED);
        interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, EVENT_INTERSTITIAL_TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS);
        interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, EVENT_INTERSTITIAL_TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED);
        interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, EVENT_INTERSTITIAL_TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS);
        interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, EVENT_INTERSTITIAL_TROUBLESHOOT_UNEXPECTED_LOAD_FAILED);
        interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, EVENT_INTERSTITIAL_TROUBLESHOOT_UNEXPECTED_SHOW_FAILED);
        interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, EVENT_INTERSTITIAL_TROUBLESHOOT_UNEXPECTED_CLOSED);
        interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, EVENT_INTERSTITIAL_TROUBLESHOOT_UNEXPECTED_TIMEOUT);

        interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, EVENT_INTERSTITIAL_TROUBLESHOOT_INTERNAL_ERROR);
        interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, EVENT_INTERSTITIAL_TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR);
        interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, EVENT_INTERSTITIAL_TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR);
        interstitialEvents.put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, EVENT_INTERSTITIAL_TROUBLESHOOT_NOTIFICATION_ERROR);

        // The rewarded map is filled from the EVENT_REWARDED_ pairs. Its shared keys point at
        // those pairs, not at the interstitial ones.
        rewardedEvents = new HashMap<>();
        rewardedEvents.put(AdUnitEvent.INIT_STARTED, EVENT_REWARDED_INIT_STARTED);
        rewardedEvents.put(AdUnitEvent.INIT_ENDED, EVENT_REWARDED_INIT_ENDED);
        rewardedEvents.put(AdUnitEvent.SESSION_CAPPED, EVENT_REWARDED_SESSION_CAPPED);
        rewardedEvents.put(AdUnitEvent.PLACEMENT_CAPPED, EVENT_REWARDED_PLACEMENT_CAPPED);
        rewardedEvents.put(AdUnitEvent.AUCTION_REQUEST, EVENT_REWARDED_AUCTION_REQUEST);
        rewardedEvents.put(AdUnitEvent.AUCTION_SUCCESS, EVENT_REWARDED_AUCTION_SUCCESS);
        rewardedEvents.put(AdUnitEvent.AUCTION_FAILED, EVENT_REWARDED_AUCTION_FAILED);
        rewardedEvents.put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, EVENT_REWARDED_AUCTION_REQUEST_WATERFALL);
        rewardedEvents.put(AdUnitEvent.AUCTION_RESULT_WATERFALL, EVENT_REWARDED_AUCTION_RESULT_WATERFALL);
        rewardedEvents.put(AdUnitEvent.INIT_SUCCESS, EVENT_REWARDED_INIT_SUCCESS);
        rewardedEvents.put(AdUnitEvent.INIT_FAILED, EVENT_REWARDED_INIT_FAILED);

        rewardedEvents.put(AdUnitEvent.AD_VISIBLE, EVENT_REWARDED_AD_VISIBLE);
        rewardedEvents.put(AdUnitEvent.AD_OPENED, EVENT_REWARDED_AD_OPENED);
        rewardedEvents.put(AdUnitEvent.AD_CLOSED, EVENT_REWARDED_AD_CLOSED);
        rewardedEvents.put(AdUnitEvent.AD_STARTED, EVENT_REWARDED_AD_STARTED);
        rewardedEvents.put(AdUnitEvent.AD_ENDED, EVENT_REWARDED_AD_ENDED);
        rewardedEvents.put(AdUnitEvent.AD_CLICKED, EVENT_REWARDED_AD_CLICKED);
        rewardedEvents.put(AdUnitEvent.AD_REWARDED, EVENT_REWARDED_AD_REWARDED);
        rewardedEvents.put(AdUnitEvent.AD_AVAILABILITY_CHANGED_TRUE, EVENT_REWARDED_AD_AVAILABILITY_CHANGED_TRUE);
        rewardedEvents.put(AdUnitEvent.AD_AVAILABILITY_CHANGED_FALSE, EVENT_REWARDED_AD_AVAILABILITY_CHANGED_FALSE);

        rewardedEvents.put(AdUnitEvent.LOAD_AD, EVENT_REWARDED_LOAD_AD);
        rewardedEvents.put(AdUnitEvent.LOAD_AD_SUCCESS, EVENT_REWARDED_LOAD_AD_SUCCESS);
        rewardedEvents.put(AdUnitEvent.LOAD_AD_FAILED, EVENT_REWARDED_LOAD_AD_FAILED);
        rewardedEvents.put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, EVENT_REWARDED_LOAD_AD_FAILED_WITH_REASON);
        rewardedEvents.put(AdUnitEvent.LOAD_AD_NO_FILL, EVENT_REWARDED_LOAD_AD_NO_FILL);
        
        rewardedEvents.put(AdUnitEvent.SHOW_AD, EVENT_REWARDED_SHOW_AD);
        rewardedEvents.put(AdUnitEvent.SHOW_AD_CHANCE, EVENT_REWARDED_SHOW_AD_CHANCE);
        rewardedEvents.put(AdUnitEvent.SHOW_AD_FAILED, EVENT_REWARDED_SHOW_AD_FAILED);
        rewardedEvents.put(AdUnitEvent.AD_UNIT_CAPPED, EVENT_REWARDED_AD_UNIT_CAPPED);

        rewardedEvents.put(AdUnitEvent.COLLECT_TOKEN, EVENT_REWARDED_COLLECT_TOKEN);
        rewardedEvents.put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, EVENT_REWARDED_COLLECT_TOKENS_COMPLETED);
        rewardedEvents.put(AdUnitEvent.COLLECT_TOKENS_FAILED, EVENT_REWARDED_COLLECT_TOKENS_FAILED);
        rewardedEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, EVENT_REWARDED_INSTANCE_COLLECT_TOKEN);
        rewardedEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, EVENT_REWARDED_INSTANCE_COLLECT_TOKEN_SUCCESS);
        rewardedEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, EVENT_REWARDED_INSTANCE_COLLECT_TOKEN_FAILED);
        rewardedEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, EVENT_REWARDED_INSTANCE_COLLECT_TOKEN_TIMED_OUT);

        rewardedEvents.put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, EVENT_REWARDED_TROUBLESHOOT_PROVIDER_SETTINGS_MISSING);
        rewardedEvents.put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, EVENT_REWARDED_TROUBLESHOOT_BIDDING_DATA_MISSING);
        rewardedEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, EVENT_REWARDED_TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS);
        rewardedEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, EVENT_REWARDED_TROUBLESHOOT_UNEXPECTED_INIT_FAILED);
        rewardedEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, EVENT_REWARDED_TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS);
        rewardedEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, EVENT_REWARDED_TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED);
        rewardedEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, EVENT_REWARDED_TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS);
        rewardedEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, EVENT_REWARDED_TROUBLESHOOT_UNEXPECTED_LOAD_FAILED);
        rewardedEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, EVENT_REWARDED_TROUBLESHOOT_UNEXPECTED_SHOW_FAILED);
        rewardedEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, EVENT_REWARDED_TROUBLESHOOT_UNEXPECTED_CLOSED);
        rewardedEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, EVENT_REWARDED_TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        rewardedEvents.put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, EVENT_REWARDED_TROUBLESHOOT_INTERNAL_ERROR);

        rewardedEvents.put(AdUnitEvent.TROUBLESHOOT_LOAD_FAILED, EVENT_REWARDED_TROUBLESHOOT_LOAD_FAILED);

        rewardedEvents.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, EVENT_REWARDED_TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR);
        rewardedEvents.put(AdUnitEvent.TROUBLESHOOTING_WATERFALL_OVERHEAD, EVENT_REWARDED_TROUBLESHOOTING_WATERFALL_OVERHEAD);
        rewardedEvents.put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, EVENT_REWARDED_TROUBLESHOOT_NOTIFICATION_ERROR);
        rewardedEvents.put(AdUnitEvent.TROUBLESHOOT_AD_EXPIRED, EVENT_REWARDED_TROUBLESHOOT_AD_EXPIRED);

        // The banner map is filled with the same shared keys, plus the reload, destroy and screen
        // keys that only banner has.
        bannerEvents = new HashMap<>();
        bannerEvents.put(AdUnitEvent.INIT_STARTED, EVENT_BANNER_INIT_STARTED);
        bannerEvents.put(AdUnitEvent.INIT_ENDED, EVENT_BANNER_INIT_ENDED);
        bannerEvents.put(AdUnitEvent.PLACEMENT_CAPPED, EVENT_BANNER_PLACEMENT_CAPPED);
        bannerEvents.put(AdUnitEvent.AUCTION_REQUEST, EVENT_BANNER_AUCTION_REQUEST);
        bannerEvents.put(AdUnitEvent.AUCTION_SUCCESS, EVENT_BANNER_AUCTION_SUCCESS);
        bannerEvents.put(AdUnitEvent.AUCTION_FAILED, EVENT_BANNER_AUCTION_FAILED);
        bannerEvents.put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, EVENT_BANNER_AUCTION_REQUEST_WATERFALL);
        bannerEvents.put(AdUnitEvent.AUCTION_RESULT_WATERFALL, EVENT_BANNER_AUCTION_RESULT_WATERFALL);
        bannerEvents.put(AdUnitEvent.INIT_SUCCESS, EVENT_BANNER_INIT_SUCCESS);
        bannerEvents.put(AdUnitEvent.INIT_FAILED, EVENT_BANNER_INIT_FAILED);

        bannerEvents.put(AdUnitEvent.AD_OPENED, EVENT_BANNER_AD_OPENED);
        bannerEvents.put(AdUnitEvent.AD_CLICKED, EVENT_BANNER_AD_CLICKED);
        bannerEvents.put(AdUnitEvent.LOAD_AD, EVENT_BANNER_LOAD_AD);
        bannerEvents.put(AdUnitEvent.RELOAD_AD, EVENT_BANNER_RELOAD_AD);
        bannerEvents.put(AdUnitEvent.LOAD_AD_SUCCESS, EVENT_BANNER_LOAD_AD_SUCCESS);
        bannerEvents.put(AdUnitEvent.RELOAD_AD_SUCCESS, EVENT_BANNER_RELOAD_AD_SUCCESS);
        bannerEvents.put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, EVENT_BANNER_LOAD_AD_FAILED_WITH_REASON);
        bannerEvents.put(AdUnitEvent.RELOAD_AD_FAILED_WITH_REASON, EVENT_BANNER_RELOAD_AD_FAILED_WITH_REASON);
        bannerEvents.put(AdUnitEvent.LOAD_AD_NO_FILL, EVENT_BANNER_LOAD_AD_NO_FILL);
        bannerEvents.put(AdUnitEvent.RELOAD_AD_NO_FILL, EVENT_BANNER_RELOAD_AD_NO_FILL);
        bannerEvents.put(AdUnitEvent.AD_UNIT_CAPPED, EVENT_BANNER_AD_UNIT_CAPPED);
        bannerEvents.put(AdUnitEvent.COLLECT_TOKEN, EVENT_BANNER_COLLECT_TOKEN);
        bannerEvents.put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, EVENT_BANNER_COLLECT_TOKENS_COMPLETED);
        bannerEvents.put(AdUnitEvent.COLLECT_TOKENS_FAILED, EVENT_BANNER_COLLECT_TOKENS_FAILED);
        bannerEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, EVENT_BANNER_INSTANCE_COLLECT_TOKEN);
        bannerEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, EVENT_BANNER_INSTANCE_COLLECT_TOKEN_SUCCESS);
        bannerEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, EVENT_BANNER_INSTANCE_COLLECT_TOKEN_FAILED);
        bannerEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, EVENT_BANNER_INSTANCE_COLLECT_TOKEN_TIMED_OUT);
        bannerEvents.put(AdUnitEvent.DESTROY_AD, EVENT_BANNER_DESTROY_AD);
        bannerEvents.put(AdUnitEvent.SKIP_RELOAD_AD, EVENT_BANNER_SKIP_RELOAD_AD);
        bannerEvents.put(AdUnitEvent.AD_LEFT_APPLICATION, EVENT_BANNER_AD_LEFT_APPLICATION);
        bannerEvents.put(AdUnitEvent.AD_PRESENT_SCREEN, EVENT_BANNER_AD_PRESENT_SCREEN);
        bannerEvents.put(AdUnitEvent.AD_DISMISS_SCREEN, EVENT_BANNER_AD_DISMISS_SCREEN);

        bannerEvents.put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, EVENT_BANNER_TROUBLESHOOT_PROVIDER_SETTINGS_MISSING);
        bannerEvents.put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, EVENT_BANNER_TROUBLESHOOT_BIDDING_DATA_MISSING);
        bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS);
        bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_INIT_FAILED);
        bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS);
        bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED);
        bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS);
        bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_LOAD_FAILED);
        bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_RELOAD_SUCCESS, EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_RELOAD_SUCCESS);
        bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_RELOAD_FAILED, EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_RELOAD_FAILED);
        bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        bannerEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_OPENED, EVENT_BANNER_TROUBLESHOOT_UNEXPECTED_OPENED);

        bannerEvents.put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, EVENT_BANNER_TROUBLESHOOT_INTERNAL_ERROR);
        bannerEvents.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, EVENT_BANNER_TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR);
        bannerEvents.put(AdUnitEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, EVENT_BANNER_TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR);
        bannerEvents.put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, EVENT_BANNER_TROUBLESHOOT_NOTIFICATION_ERROR);

        // The native map is filled last. It has the destroy key, but no show, close or
        // session-capping keys.
        nativeAdEvents = new HashMap<>();
        nativeAdEvents.put(AdUnitEvent.INIT_STARTED, EVENT_NATIVE_INIT_STARTED);
        nativeAdEvents.put(AdUnitEvent.INIT_ENDED, EVENT_NATIVE_INIT_ENDED);
        nativeAdEvents.put(AdUnitEvent.PLACEMENT_CAPPED, EVENT_NATIVE_PLACEMENT_CAPPED);
        nativeAdEvents.put(AdUnitEvent.AUCTION_REQUEST, EVENT_NATIVE_AUCTION_REQUEST);
        nativeAdEvents.put(AdUnitEvent.AUCTION_SUCCESS, EVENT_NATIVE_AUCTION_SUCCESS);
        nativeAdEvents.put(AdUnitEvent.AUCTION_FAILED, EVENT_NATIVE_AUCTION_FAILED);
        nativeAdEvents.put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, EVENT_NATIVE_AUCTION_REQUEST_WATERFALL);
        nativeAdEvents.put(AdUnitEvent.AUCTION_RESULT_WATERFALL, EVENT_NATIVE_AUCTION_RESULT_WATERFALL);
        nativeAdEvents.put(AdUnitEvent.INIT_SUCCESS, EVENT_NATIVE_INIT_SUCCESS);
        nativeAdEvents.put(AdUnitEvent.INIT_FAILED, EVENT_NATIVE_INIT_FAILED);

        nativeAdEvents.put(AdUnitEvent.AD_OPENED, EVENT_NATIVE_OPENED);
        nativeAdEvents.put(AdUnitEvent.AD_CLICKED, EVENT_NATIVE_CLICKED);
        nativeAdEvents.put(AdUnitEvent.LOAD_AD, EVENT_NATIVE_LOAD_AD);
        nativeAdEvents.put(AdUnitEvent.LOAD_AD_SUCCESS, EVENT_NATIVE_LOAD_AD_SUCCESS);
        nativeAdEvents.put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, EVENT_NATIVE_LOAD_AD_FAILED_WITH_REASON);
        nativeAdEvents.put(AdUnitEvent.LOAD_AD_NO_FILL, EVENT_NATIVE_LOAD_AD_NO_FILL);
        nativeAdEvents.put(AdUnitEvent.AD_UNIT_CAPPED, EVENT_NATIVE_AD_UNIT_CAPPED);
        nativeAdEvents.put(AdUnitEvent.COLLECT_TOKEN, EVENT_NATIVE_COLLECT_TOKEN);
        nativeAdEvents.put(AdUnitEvent.COLLECT_TOKENS_COMPLETED, EVENT_NATIVE_COLLECT_TOKENS_COMPLETED);
        nativeAdEvents.put(AdUnitEvent.COLLECT_TOKENS_FAILED, EVENT_NATIVE_COLLECT_TOKENS_FAILED);

        nativeAdEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN, EVENT_NATIVE_INSTANCE_COLLECT_TOKEN);
        nativeAdEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_SUCCESS, EVENT_NATIVE_INSTANCE_COLLECT_TOKEN_SUCCESS);
        nativeAdEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_FAILED, EVENT_NATIVE_INSTANCE_COLLECT_TOKEN_FAILED);
        nativeAdEvents.put(AdUnitEvent.INSTANCE_COLLECT_TOKEN_TIMED_OUT, EVENT_NATIVE_INSTANCE_COLLECT_TOKEN_TIMED_OUT);
        nativeAdEvents.put(AdUnitEvent.DESTROY_AD, EVENT_NATIVE_DESTROY_AD);
        nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, EVENT_NATIVE_TROUBLESHOOT_PROVIDER_SETTINGS_MISSING);
        nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, EVENT_NATIVE_TROUBLESHOOT_BIDDING_DATA_MISSING);
        nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, EVENT_NATIVE_TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS);
        nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, EVENT_NATIVE_TROUBLESHOOT_UNEXPECTED_INIT_FAILED);
        nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, EVENT_NATIVE_TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS);
        nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, EVENT_NATIVE_TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED);
        nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, EVENT_NATIVE_TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS);
        nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, EVENT_NATIVE_TROUBLESHOOT_UNEXPECTED_LOAD_FAILED);
        nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, EVENT_NATIVE_TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_OPENED, EVENT_NATIVE_TROUBLESHOOT_UNEXPECTED_OPENED);
        nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, EVENT_NATIVE_TROUBLESHOOT_INTERNAL_ERROR);
        nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, EVENT_NATIVE_TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR);
        nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, EVENT_NATIVE_TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR);
        nativeAdEvents.put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, EVENT_NATIVE_TROUBLESHOOT_NOTIFICATION_ERROR);

        // The handlers receive this only after the reporter and all four maps are assigned. A
        // handler that reads them from its own constructor therefore sees them filled; moving
        // these lines up would hand out a partly built tracker.
        interstitialHandler = new InterstitialHandler(this);
        rewardedHandler = new RewardedHandler(this);
        bannerHandler = new BannerHandler(this);
        nativeHandler = new NativeAdHandler(this);
        // The session handler is built after the four ad-unit handlers; whether any handler
        // depends on another's construction is decided inside their own constructors.
        sessionHandler = new SessionHandler(this);
        reportHandler = new ReportHandler(this);
    }

    /**
     * Logs one event for this tracker's ad unit and source, stamped with the caller's timestamp.
     * The code comes from the map chosen by adUnit and from getCode(source). Parameters are the
     * provider's for this type, overlaid by eventParams. The method returns without logging when
     * the ad unit has no map, the type is not mapped, the code is -1 or the lookup throws. It does
     * not re-check adUnit against the reporter chosen in the constructor.
     */
    public final void reportEvent(AdUnitEvent type, HashMap<String, Object> eventParams, long timestamp){
        int eventCode;
        try {
            EventCodePair eventCodePair;
            // Each branch requires both a matching adUnit and a present key. Because adUnit
            // matches only one branch, a missing key falls through to the final else. For example,
            // a BANNER tracker given SESSION_CAPPED finds no banner key and returns.
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(adUnit) && interstitialEvents.containsKey(type)) {
                eventCodePair = interstitialEvents.get(type);
            } else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(adUnit) && rewardedEvents.containsKey(type)) {
                eventCodePair = rewardedEvents.get(type);
            } else if (IronSource.AD_UNIT.BANNER.equals(adUnit) && bannerEvents.containsKey(type)) {
                eventCodePair = bannerEvents.get(type);
            } else if (IronSource.AD_UNIT.NATIVE_AD.equals(adUnit) && nativeAdEvents.containsKey(type)){
                eventCodePair  = nativeAdEvents.get(type);
            } else{
                // Reached for an ad unit without a map, such as OFFERWALL, or for an unmapped
                // event. Nothing is logged and nothing is thrown.
                return;
            }
            // The code chosen by source may be -1, which the check below treats as do not log.
            eventCode = eventCodePair.getCode(source);
        } catch (Exception e){
            // Any exception from the lookup or from getCode is printed and turned into -1. The
            // caller never sees it, and the event is dropped.
            e.printStackTrace();
            eventCode = -1;
        }
        // Example: a REWARDED_VIDEO tracker reporting SESSION_CAPPED gets the pair with -1 and
        // 1401. If getCode returns -1 for this source, the method stops here; otherwise it logs
        // 1401.
        if (-1 == eventCode)
        {
            return;
        }

        // A new map is built on every call, so neither the provider's map nor the caller's map is
        // changed by the merge.
        HashMap<String, Object> eventData = new HashMap<>();
        if (paramsProvider != null){
            // The provider's parameters are fetched for this event type. They are outside the try
            // block, so an exception here, including the NullPointerException HashMap.putAll
            // throws for a null map, reaches the caller.
            eventData.putAll(paramsProvider.getEventParams(type));
        }
        if (eventParams != null && !eventParams.isEmpty()){
            // The caller's parameters are copied after the provider's, so the caller's value wins
            // for a shared key. For example, provider k=1 and caller k=2 logs k=2. A null or empty
            // eventParams leaves only the provider's values.
            eventData.putAll(eventParams);
        }

		// The merged map becomes the event's JSON payload. The timestamp is passed through
		// unchanged, so the caller chooses the clock.
		EventData eventToReport = new EventData(eventCode, timestamp, new JSONObject(eventData));
		// Sent to the manager chosen in the constructor. This tracker does no buffering and no
		// retries.
		reporter.log(eventToReport);
	}
}
