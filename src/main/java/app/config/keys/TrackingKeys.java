/*
 * Holds event names and field keys for tracking calls, each read from AppConfig by a numeric id.
 * The constants come in groups, an event name followed by the keys of its fields. Many ids recur
 * across groups, and fields that share an id hold the same string. The most reused ids are 10209
 * and 10210, which lead most ad groups, 10214 for placement or network keys, 10215 for time or
 * duration keys, and 10220 for error or reason keys. valueForStep maps a step number to one of six
 * looked-up values.
 */
package app.config.keys;

import app.config.AppConfig;

/**
 * All members are static. Field initializers and the static block run once, in textual order, when
 * the class is first initialized, so every lookup happens at that moment.
 */
public class TrackingKeys {
    /**
     * campaignEvent and campaignId are the event and its only key when AttributionCache tracks the
     * campaign value.
     */
    public static final String campaignEvent = AppConfig.getSettingValue("10191");

    public static final String campaignId = AppConfig.getSettingValue("10192");

    public static final String installDateEvent = AppConfig.getSettingValue("10193");

    /**
     * This uses setting 10193, the same as installDateEvent. AttributionCache tracks
     * installDateEvent with installDate as its only key, so event and key come from one id.
     */
    public static final String installDate = AppConfig.getSettingValue("10193");

    /**
     * campaignKey and mediaSourceKey use ids 10195 and 10196. These differ from the ids 10157 and
     * 10158 that AttributionCache uses to read campaign and media source from its attribution map.
     */
    public static final String campaignKey = AppConfig.getSettingValue("10195");

    public static final String mediaSourceKey = AppConfig.getSettingValue("10196");

    /**
     * AttributionCache tracks attributionEvent with attributionData as its only key, both when it
     * stores attribution and when it restores it from cache.
     */
    public static final String attributionEvent = AppConfig.getSettingValue("10197");

    public static final String attributionData = AppConfig.getSettingValue("10198");

    /**
     * installEvent takes the eight dimension keys below, and AttributionCache fills them in that
     * order.
     */
    public static final String installEvent = AppConfig.getSettingValue("10410");

    /**
     * This uses setting 10200, the same as siteKey, adSetupTime and brandKey, so all four hold
     * whatever that one lookup returns.
     */
    public static final String dimensionOne = AppConfig.getSettingValue("10200");

    public static final String dimensionTwo = AppConfig.getSettingValue("10412");

    public static final String dimensionThree = AppConfig.getSettingValue("10413");

    /**
     * dimensionFour to dimensionEight reuse ids 10420 to 10424. AttributionCache also uses these
     * ids as keys into the attribution map, so the same string names both the map entry it reads
     * and the event field it writes.
     */
    public static final String dimensionFour = AppConfig.getSettingValue("10420");

    public static final String dimensionFive = AppConfig.getSettingValue("10421");

    public static final String dimensionSix = AppConfig.getSettingValue("10422");

    public static final String dimensionSeven = AppConfig.getSettingValue("10423");

    public static final String dimensionEight = AppConfig.getSettingValue("10424");

    /**
     * attributionKey has its own id, unlike siteKey just below, which shares 10200 with
     * dimensionOne.
     */
    public static final String attributionKey = AppConfig.getSettingValue("10199");

    public static final String siteKey = AppConfig.getSettingValue("10200");

    public static final String adSetupEvent = AppConfig.getSettingValue("10201");

    public static final String adSetupTime = AppConfig.getSettingValue("10200");

    /**
     * appInstalledEvent and appInstalled use consecutive ids that no other field reuses.
     */
    public static final String appInstalledEvent = AppConfig.getSettingValue("10202");

    public static final String appInstalled = AppConfig.getSettingValue("10203");

    public static final String countryKey = AppConfig.getSettingValue("10204");

    public static final String originKey = AppConfig.getSettingValue("10205");

    public static final String brandKey = AppConfig.getSettingValue("10200");

    public static final String extraKey = AppConfig.getSettingValue("10206");

    public static final String yearKey = AppConfig.getSettingValue("10207");

    /**
     * inputKey and paymentQueryCode share id 10402, so they are equal strings.
     */
    public static final String indexKey = AppConfig.getSettingValue("10401");

    public static final String inputKey = AppConfig.getSettingValue("10402");

    /**
     * paymentQueryEvent is followed by its status, code and result keys.
     */
    public static final String paymentQueryEvent = AppConfig.getSettingValue("10403");

    public static final String paymentQueryStatus = AppConfig.getSettingValue("10404");

    public static final String paymentQueryCode = AppConfig.getSettingValue("10402");

    public static final String paymentQueryResult = AppConfig.getSettingValue("10405");

    /**
     * startTime, foregroundTime and backgroundTime are one key shared by the start, foreground and
     * background events.
     */
    public static final String startEvent = AppConfig.getSettingValue("10325");

    public static final String startTime = AppConfig.getSettingValue("10326");

    public static final String foregroundEvent = AppConfig.getSettingValue("10327");

    /**
     * This uses setting 10326, the same as startTime and backgroundTime.
     */
    public static final String foregroundTime = AppConfig.getSettingValue("10326");

    public static final String backgroundEvent = AppConfig.getSettingValue("10328");

    public static final String backgroundTime = AppConfig.getSettingValue("10326");

    /**
     * gamingDurationEvent and gamingDuration take ids 10329 and 10330, which appear nowhere else.
     */
    public static final String gamingDurationEvent = AppConfig.getSettingValue("10329");

    public static final String gamingDuration = AppConfig.getSettingValue("10330");

    /**
     * revenueEvent carries five field keys, ids 10415 to 10419, that no other group shares.
     */
    public static final String revenueEvent = AppConfig.getSettingValue("10414");

    public static final String revenueValue = AppConfig.getSettingValue("10415");

    public static final String revenueNetwork = AppConfig.getSettingValue("10416");

    public static final String revenueFormat = AppConfig.getSettingValue("10417");

    public static final String revenueUnit = AppConfig.getSettingValue("10418");

    public static final String revenuePlacement = AppConfig.getSettingValue("10419");

    /**
     * The ad groups from here on repeat 10209 and 10210 as their first two fields, then add 10214,
     * 10215 or 10220 as needed; loadEvent has only those first two.
     */
    public static final String loadEvent = AppConfig.getSettingValue("10208");

    public static final String loadType = AppConfig.getSettingValue("10209");

    public static final String loadUnit = AppConfig.getSettingValue("10210");

    /**
     * loadedEvent adds a placement key and a time key to the shared pair.
     */
    public static final String loadedEvent = AppConfig.getSettingValue("10211");

    public static final String loadedType = AppConfig.getSettingValue("10209");

    public static final String loadedUnit = AppConfig.getSettingValue("10210");

    public static final String loadedPlacement = AppConfig.getSettingValue("10214");

    public static final String loadedTime = AppConfig.getSettingValue("10215");

    /**
     * loadFailEvent has time and error keys but no placement key, unlike the show and display
     * failure groups.
     */
    public static final String loadFailEvent = AppConfig.getSettingValue("10216");

    public static final String loadFailType = AppConfig.getSettingValue("10209");

    public static final String loadFailUnit = AppConfig.getSettingValue("10210");

    public static final String loadFailTime = AppConfig.getSettingValue("10215");

    public static final String loadFailError = AppConfig.getSettingValue("10220");

    /**
     * showRequestEvent uses the same three field keys as loadedEvent, minus the time key.
     */
    public static final String showRequestEvent = AppConfig.getSettingValue("10221");

    public static final String showRequestType = AppConfig.getSettingValue("10209");

    public static final String showRequestUnit = AppConfig.getSettingValue("10210");

    public static final String showRequestPlacement = AppConfig.getSettingValue("10214");

    /**
     * showFailReason and displayFailError below both read 10220, so reason and error are one key.
     */
    public static final String showFailEvent = AppConfig.getSettingValue("10225");

    public static final String showFailType = AppConfig.getSettingValue("10209");

    public static final String showFailUnit = AppConfig.getSettingValue("10210");

    public static final String showFailPlacement = AppConfig.getSettingValue("10214");

    public static final String showFailReason = AppConfig.getSettingValue("10220");

    public static final String displayFailEvent = AppConfig.getSettingValue("10230");

    public static final String displayFailType = AppConfig.getSettingValue("10209");

    public static final String displayFailUnit = AppConfig.getSettingValue("10210");

    public static final String displayFailPlacement = AppConfig.getSettingValue("10214");

    public static final String displayFailError = AppConfig.getSettingValue("10220");

    // Looked up without keeping the results.
    static {
        // These five lookups run during class initialization, after displayFailError and before
        // showEvent.
        AppConfig.getSettingValue("10235");
        AppConfig.getSettingValue("10209");
        AppConfig.getSettingValue("10210");
        AppConfig.getSettingValue("10214");
        AppConfig.getSettingValue("10220");
    }

    /**
     * showEvent has the same four field ids as loadedEvent, so the two groups differ only in the
     * event name.
     */
    public static final String showEvent = AppConfig.getSettingValue("10240");

    public static final String showType = AppConfig.getSettingValue("10209");

    public static final String showUnit = AppConfig.getSettingValue("10210");

    public static final String showPlacement = AppConfig.getSettingValue("10214");

    public static final String showTime = AppConfig.getSettingValue("10215");

    /**
     * hideDuration shares 10215 with showTime, so the hide event's duration field and the show
     * event's time field are one key.
     */
    public static final String hideEvent = AppConfig.getSettingValue("10245");

    public static final String hideType = AppConfig.getSettingValue("10209");

    public static final String hideUnit = AppConfig.getSettingValue("10210");

    public static final String hidePlacement = AppConfig.getSettingValue("10214");

    public static final String hideDuration = AppConfig.getSettingValue("10215");

    /**
     * The section nine fields reuse the same four ids as the showEvent group.
     */
    public static final String sectionNineName = AppConfig.getSettingValue("10250");

    public static final String sectionNineFieldOne = AppConfig.getSettingValue("10209");

    public static final String sectionNineFieldTwo = AppConfig.getSettingValue("10210");

    public static final String sectionNineFieldThree = AppConfig.getSettingValue("10214");

    public static final String sectionNineFieldFour = AppConfig.getSettingValue("10215");

    /**
     * clickEvent has type, unit and placement keys but no time key.
     */
    public static final String clickEvent = AppConfig.getSettingValue("10255");

    public static final String clickType = AppConfig.getSettingValue("10209");

    public static final String clickUnit = AppConfig.getSettingValue("10210");

    public static final String clickPlacement = AppConfig.getSettingValue("10214");

    /**
     * sectionElevenFieldFour reads 10220, so this group ends with the shared error key rather than
     * a time key.
     */
    public static final String sectionElevenName = AppConfig.getSettingValue("10259");

    public static final String sectionElevenFieldOne = AppConfig.getSettingValue("10209");

    public static final String sectionElevenFieldTwo = AppConfig.getSettingValue("10210");

    public static final String sectionElevenFieldThree = AppConfig.getSettingValue("10214");

    public static final String sectionElevenFieldFour = AppConfig.getSettingValue("10220");

    /**
     * From this group through sectionSeventeenName, every group has id 10265 as its tag field.
     */
    public static final String sectionTwelveName = AppConfig.getSettingValue("10264");

    public static final String sectionTwelveFieldOne = AppConfig.getSettingValue("10265");

    public static final String sectionTwelveFieldTwo = AppConfig.getSettingValue("10209");

    /**
     * taggedHideNetwork reads 10214, the same id the untagged groups name placement.
     */
    public static final String taggedHideEvent = AppConfig.getSettingValue("10267");

    public static final String taggedHideTag = AppConfig.getSettingValue("10265");

    public static final String taggedHideType = AppConfig.getSettingValue("10209");

    public static final String taggedHideUnit = AppConfig.getSettingValue("10210");

    public static final String taggedHideNetwork = AppConfig.getSettingValue("10214");

    /**
     * taggedDisplayFailPlacement and taggedDisplayFailError reuse 10214 and 10220, as
     * displayFailPlacement and displayFailError do.
     */
    public static final String taggedDisplayFailEvent = AppConfig.getSettingValue("10272");

    public static final String taggedDisplayFailTag = AppConfig.getSettingValue("10265");

    public static final String taggedDisplayFailType = AppConfig.getSettingValue("10209");

    public static final String taggedDisplayFailPlacement = AppConfig.getSettingValue("10214");

    public static final String taggedDisplayFailError = AppConfig.getSettingValue("10220");

    /**
     * taggedClickEvent has no unit key, unlike clickEvent.
     */
    public static final String taggedClickEvent = AppConfig.getSettingValue("10277");

    public static final String taggedClickTag = AppConfig.getSettingValue("10265");

    public static final String taggedClickType = AppConfig.getSettingValue("10209");

    public static final String taggedClickNetwork = AppConfig.getSettingValue("10214");

    /**
     * The section sixteen and seventeen groups each carry only the shared tag and type keys.
     */
    public static final String sectionSixteenName = AppConfig.getSettingValue("10281");

    public static final String sectionSixteenFieldOne = AppConfig.getSettingValue("10265");

    public static final String sectionSixteenFieldTwo = AppConfig.getSettingValue("10209");

    public static final String sectionSeventeenName = AppConfig.getSettingValue("10284");

    public static final String sectionSeventeenFieldOne = AppConfig.getSettingValue("10265");

    public static final String sectionSeventeenFieldTwo = AppConfig.getSettingValue("10209");

    /**
     * sectionEighteenName has a single field, the shared time key 10215.
     */
    public static final String sectionEighteenName = AppConfig.getSettingValue("10287");

    public static final String sectionEighteenFieldOne = AppConfig.getSettingValue("10215");

    /**
     * stepValue5 to stepValue30 read ids 10427 to 10432 in order and are reached through
     * valueForStep.
     */
    public static final String stepValue5 = AppConfig.getSettingValue("10427");

    public static final String stepValue10 = AppConfig.getSettingValue("10428");

    public static final String stepValue15 = AppConfig.getSettingValue("10429");

    public static final String stepValue20 = AppConfig.getSettingValue("10430");

    public static final String stepValue25 = AppConfig.getSettingValue("10431");

    public static final String stepValue30 = AppConfig.getSettingValue("10432");

    /** Returns the value for the given step (5 to 30 in steps of 5), or {@code ""} for any other value. */
    public static String valueForStep(int optionKey) {
        // Only the six listed numbers match. For example, valueForStep(15) returns stepValue15,
        // while 12, 35, 0 or a negative number falls through to the empty string.
        switch (optionKey) {
            case 5:  return stepValue5;
            case 10: return stepValue10;
            case 15: return stepValue15;
            case 20: return stepValue20;
            case 25: return stepValue25;
            case 30: return stepValue30;
            default: return "";
        }
    }
}
