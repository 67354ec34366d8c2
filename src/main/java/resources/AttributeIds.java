/*
 * Declares fixed lists of integer attribute IDs as public static final int arrays, with no
 * methods, so nothing here reads, searches or combines them. Within each array the values run in
 * ascending order, many values recur across several arrays, and five arrays are empty. Each
 * initializer builds its own array object, so arrays with equal contents are still distinct
 * objects. The final modifier fixes only which array a field refers to. Any code can still
 * overwrite elements, and every reader of that field then sees the change.
 */
package resources;

/**
 * Generated final arrays acting as constants for storing declared
 * attribute IDs.
 */
public final class AttributeIds {

    /**
     * Holds 29 values. Five of them also appear in attrIdsE: 2130968648, 2130968656, 2130969130,
     * 2130969795 and 2130969942. The two arrays are separate objects, so editing a value here does
     * not update attrIdsE.
     */
    public static final int[] attrIdsA = new int[] {
        2130968648,
        2130968656,
        2130968657,
        2130968894,
        2130968895,
        2130968896,
        2130968897,
        2130968898,
        2130968899,
        2130968951,
        2130968974,
        2130968975,
        2130969006,
        2130969130,
        2130969138,
        2130969144,
        2130969145,
        2130969149,
        2130969168,
        2130969191,
        2130969323,
        2130969583,
        2130969637,
        2130969644,
        2130969645,
        2130969791,
        2130969795,
        2130969928,
        2130969942
    };

    /**
     * Has one element, so index 0 is its only valid index. The same value opens attrIdsCapY,
     * attrIdsCapC0 and attrIdsT1, but each of those is its own object, so comparing them with ==
     * gives false.
     */
    public static final int[] attrIdsB = new int[] {
        16842931
    };

    /**
     * A single value. The same value recurs in attrIdsCapE, attrIdsJ2, attrIdsG2 and the large
     * arrays attrIdsCapR, attrIdsCapS, attrIdsCapV and attrIdsCapW, so changing it here leaves
     * those copies as they are.
     */
    public static final int[] attrIdsC = new int[] {
        16843071
    };

    /**
     * Empty, so its length is 0 and a loop over it runs zero times. Reading any index throws
     * ArrayIndexOutOfBoundsException, so code must check the length before reading element 0.
     */
    public static final int[] attrIdsD = new int[] {};

    /**
     * Ascending order means Arrays.binarySearch gives correct results here. Searching for
     * 2130969130 returns index 3. Searching for 2130968700 returns -3: two values are smaller, so
     * the insertion point is 2, and the method returns -(2)-1.
     */
    public static final int[] attrIdsE = new int[] {
        2130968648,
        2130968656,
        2130968813,
        2130969130,
        2130969795,
        2130969942
    };

    /**
     * Two values. Index 0 holds the smaller one and index 1 the larger, which follows from the
     * ascending order kept in every array here.
     */
    public static final int[] attrIdsF = new int[] {
        2130969036,
        2130969174
    };

    /**
     * Five values. The first, 16842755, also opens attrIdsL0, attrIdsM0 and attrIdsL1. The second,
     * 2130968578, also appears as the second value of attrIdsM1.
     */
    public static final int[] attrIdsG = new int[] {
        16842755,
        2130968578,
        2130968956,
        2130968957,
        2130969835
    };

    /**
     * Eight values. Its first value, 16842994, also appears in attrIdsB2 and attrIdsQ2, each a
     * separate short array.
     */
    public static final int[] attrIdsH = new int[] {
        16842994,
        2130968713,
        2130968716,
        2130969311,
        2130969312,
        2130969578,
        2130969733,
        2130969741
    };

    /**
     * Holds the same six values in the same order as attrIdsCapT1. Arrays.equals on the two
     * returns true, while == returns false because they are distinct objects.
     */
    public static final int[] attrIdsI = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    /**
     * Ends with 16843161. That value is also the first element of attrIdsK and the only element of
     * attrIdsCapU1.
     */
    public static final int[] attrIdsJ = new int[] {
        16842960,
        16843161
    };

    /**
     * Four values. The last three, 16843849 to 16843851, are consecutive integers.
     */
    public static final int[] attrIdsK = new int[] {
        16843161,
        16843849,
        16843850,
        16843851
    };

    /**
     * Nine values: three small ones from 16842964 up to 16844096, then six larger ones from
     * 2130969006 upward. Its 2130969300 to 2130969302 form a consecutive run.
     */
    public static final int[] attrIdsL = new int[] {
        16842964,
        16843919,
        16844096,
        2130969006,
        2130969037,
        2130969300,
        2130969301,
        2130969302,
        2130969780
    };

    /**
     * Four values in two adjacent pairs, 2130969771/2130969772 and 2130969776/2130969777, with a
     * gap of three between the pairs.
     */
    public static final int[] attrIdsM = new int[] {
        2130969771,
        2130969772,
        2130969776,
        2130969777
    };

    /**
     * Three consecutive integers, 2130969293 to 2130969295, so the value at index i is 2130969293
     * plus i.
     */
    public static final int[] attrIdsN = new int[] {
        2130969293,
        2130969294,
        2130969295
    };

    /**
     * Empty like attrIdsD, yet a distinct object, so attrIdsD == attrIdsO is false even though
     * both have length 0.
     */
    public static final int[] attrIdsO = new int[] {};

    /**
     * One small value followed by three larger ones. The last two, 2130969925 and 2130969926, are
     * consecutive.
     */
    public static final int[] attrIdsP = new int[] {
        16843033,
        2130969759,
        2130969925,
        2130969926
    };

    /**
     * Same shape as attrIdsP: one small value, then the consecutive run 2130969921 to 2130969923
     * at indices 1 to 3.
     */
    public static final int[] attrIdsQ = new int[] {
        16843074,
        2130969921,
        2130969922,
        2130969923
    };

    /**
     * Seven values, all in the small range from 16842804 to 16843667. Indices 1 to 4 hold the
     * consecutive run 16843117 to 16843120.
     */
    public static final int[] attrIdsR = new int[] {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };

    /**
     * Holds 22 values. Its last four (2130969105, 2130969114, 2130969839, 2130969895) are also the
     * last four values of attrIdsD2.
     */
    public static final int[] attrIdsS = new int[] {
        16842804,
        2130968642,
        2130968643,
        2130968644,
        2130968645,
        2130968646,
        2130968987,
        2130968988,
        2130968989,
        2130968990,
        2130968992,
        2130968993,
        2130968994,
        2130968995,
        2130969010,
        2130969069,
        2130969105,
        2130969114,
        2130969217,
        2130969304,
        2130969839,
        2130969895
    };

    /**
     * The largest array here, with 127 values. Its tail, indices 117 to 126, is the consecutive
     * run 2130970010 to 2130970019, so index 126 holds 2130970019.
     */
    public static final int[] attrIdsT = new int[] {
        16842839,
        16842926,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968591,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968611,
        2130968615,
        2130968617,
        2130968618,
        2130968619,
        2130968620,
        2130968640,
        2130968686,
        2130968705,
        2130968706,
        2130968707,
        2130968708,
        2130968709,
        2130968718,
        2130968719,
        2130968760,
        2130968771,
        2130968826,
        2130968827,
        2130968828,
        2130968830,
        2130968831,
        2130968832,
        2130968833,
        2130968852,
        2130968854,
        2130968865,
        2130968909,
        2130968971,
        2130968972,
        2130968973,
        2130968977,
        2130968982,
        2130968999,
        2130969000,
        2130969003,
        2130969004,
        2130969005,
        2130969144,
        2130969162,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969609,
        2130969610,
        2130969611,
        2130969636,
        2130969638,
        2130969652,
        2130969654,
        2130969655,
        2130969656,
        2130969683,
        2130969684,
        2130969685,
        2130969686,
        2130969751,
        2130969752,
        2130969803,
        2130969862,
        2130969864,
        2130969865,
        2130969866,
        2130969868,
        2130969869,
        2130969870,
        2130969871,
        2130969882,
        2130969884,
        2130969945,
        2130969946,
        2130969949,
        2130969950,
        2130969996,
        2130970010,
        2130970011,
        2130970012,
        2130970013,
        2130970014,
        2130970015,
        2130970016,
        2130970017,
        2130970018,
        2130970019
    };

    /**
     * Twelve values. Indices 2 to 5 hold the consecutive run 2130968660 to 2130968665, minus
     * 2130968662.
     */
    public static final int[] attrIdsU = new int[] {
        2130968649,
        2130968660,
        2130968661,
        2130968663,
        2130968664,
        2130968665,
        2130969146,
        2130969147,
        2130969507,
        2130969590,
        2130969994,
        2130969995
    };

    /**
     * Nine values. The first, 16843065, is the only one from the small range.
     */
    public static final int[] attrIdsV = new int[] {
        16843065,
        2130969135,
        2130969169,
        2130969522,
        2130969726,
        2130969728,
        2130969958,
        2130969961,
        2130969966
    };

    /**
     * One value, so index 0 is the only valid index.
     */
    public static final int[] attrIdsW = new int[] {
        2130968883
    };

    /**
     * Seventeen values. Indices 3 to 9 hold the consecutive run 2130969055 to 2130969061. It also
     * shares 2130969602, 2130969604 and 2130969605 with attrIdsZ and attrIdsQ0.
     */
    public static final int[] attrIdsX = new int[] {
        2130968616,
        2130968658,
        2130969006,
        2130969055,
        2130969056,
        2130969057,
        2130969058,
        2130969059,
        2130969060,
        2130969061,
        2130969139,
        2130969517,
        2130969582,
        2130969602,
        2130969604,
        2130969605,
        2130969666
    };

    public static final int[] attrIdsY = new int[] {
        16843072,
        2130968884,
        2130969185
    };

    /**
     * Holds 24 values. Every value of attrIdsQ0 appears here in the same order, from 2130969449 to
     * 2130969608, followed by 2130969690, 2130969698 and 2130969722.
     */
    public static final int[] attrIdsZ = new int[] {
        16843039,
        16843040,
        16843840,
        2130968658,
        2130968672,
        2130968673,
        2130968674,
        2130968675,
        2130968676,
        2130968678,
        2130968679,
        2130968680,
        2130968681,
        2130969123,
        2130969449,
        2130969450,
        2130969451,
        2130969602,
        2130969604,
        2130969605,
        2130969608,
        2130969690,
        2130969698,
        2130969722
    };

    /**
     * Single value, so only index 0 can be read.
     */
    public static final int[] attrIdsCapA = new int[] {
        2130968621
    };

    /**
     * Two values. The second, 2130969721, sits just below the run 2130969723 to 2130969725 held in
     * attrIdsCapC.
     */
    public static final int[] attrIdsCapB = new int[] {
        2130969651,
        2130969721
    };

    /**
     * Three consecutive values, 2130969723 to 2130969725, so index i holds 2130969723 plus i.
     */
    public static final int[] attrIdsCapC = new int[] {
        2130969723,
        2130969724,
        2130969725
    };

    /**
     * Four values. The last three fall in a tight band from 2130968738 to 2130968742, but
     * 2130968739 and 2130968740 sit in attrIdsCapE instead.
     */
    public static final int[] attrIdsCapD = new int[] {
        16844100,
        2130968738,
        2130968741,
        2130968742
    };

    /**
     * Thirteen values. Its 2130968900, 2130968901, 2130968903, 2130968904 and 2130968906 also
     * appear in the consecutive run 2130968900 to 2130968906 of attrIdsCapK1; this array lacks
     * 2130968902 and 2130968905.
     */
    public static final int[] attrIdsCapE = new int[] {
        16843071,
        16843072,
        2130968733,
        2130968734,
        2130968735,
        2130968739,
        2130968740,
        2130968743,
        2130968900,
        2130968901,
        2130968903,
        2130968904,
        2130968906
    };

    /**
     * Ten consecutive values, 2130968745 to 2130968754, so index i holds 2130968745 plus i; for
     * example, index 9 holds 2130968754.
     */
    public static final int[] attrIdsCapF = new int[] {
        2130968745,
        2130968746,
        2130968747,
        2130968748,
        2130968749,
        2130968750,
        2130968751,
        2130968752,
        2130968753,
        2130968754
    };

    /**
     * Four values: one small value, then the consecutive run 2130968757 to 2130968759.
     */
    public static final int[] attrIdsCapG = new int[] {
        16843016,
        2130968757,
        2130968758,
        2130968759
    };

    /**
     * Holds 42 values: seven small ones, then 35 larger ones. Its last entries include 2130969690
     * and 2130969698, the same pair stored alone in attrIdsCapT0.
     */
    public static final int[] attrIdsCapH = new int[] {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968763,
        2130968764,
        2130968768,
        2130968769,
        2130968772,
        2130968773,
        2130968774,
        2130968776,
        2130968777,
        2130968778,
        2130968779,
        2130968780,
        2130968781,
        2130968782,
        2130968787,
        2130968788,
        2130968789,
        2130968791,
        2130968806,
        2130968807,
        2130968808,
        2130968809,
        2130968810,
        2130968811,
        2130968812,
        2130969022,
        2130969136,
        2130969150,
        2130969154,
        2130969669,
        2130969690,
        2130969698,
        2130969730,
        2130969885,
        2130969900
    };

    /**
     * Seven values. It shares 2130969687 and 2130969743 with attrIdsCapL0, and 2130969743 with
     * attrIdsJ1's neighbour run as well.
     */
    public static final int[] attrIdsCapI = new int[] {
        2130968762,
        2130968783,
        2130968784,
        2130968785,
        2130969687,
        2130969742,
        2130969743
    };

    public static final int[] attrIdsCapJ = new int[] {
        2130969170,
        2130969172,
        2130969173
    };

    /**
     * Eleven consecutive values, 2130968931 to 2130968941, so index 10 holds 2130968941.
     */
    public static final int[] attrIdsCapK = new int[] {
        2130968931,
        2130968932,
        2130968933,
        2130968934,
        2130968935,
        2130968936,
        2130968937,
        2130968938,
        2130968939,
        2130968940,
        2130968941
    };

    public static final int[] attrIdsCapL = new int[] {
        2130968802,
        2130968805
    };

    public static final int[] attrIdsCapM = new int[] {
        2130968803,
        2130969487,
        2130969688
    };

    /**
     * Holds 24 values. Indices 4 to 11 hold the consecutive run 2130969039 to 2130969046.
     */
    public static final int[] attrIdsCapN = new int[] {
        2130968817,
        2130968818,
        2130968819,
        2130968907,
        2130969039,
        2130969040,
        2130969041,
        2130969042,
        2130969043,
        2130969044,
        2130969045,
        2130969046,
        2130969054,
        2130969116,
        2130969510,
        2130969677,
        2130969679,
        2130969781,
        2130969928,
        2130969930,
        2130969931,
        2130969938,
        2130969941,
        2130969944
    };

    public static final int[] attrIdsCapO = new int[] {
        2130969231,
        2130969232
    };

    /**
     * Five values. Its first, 16843173, also appears in attrIdsO0 and attrIdsQ1.
     */
    public static final int[] attrIdsCapP = new int[] {
        16843173,
        16843551,
        16844359,
        2130968622,
        2130969213
    };

    /**
     * Four values. The first three (16843015, 2130968710, 2130968720) also appear in attrIdsCapP0,
     * which does not contain the last one, 2130968721.
     */
    public static final int[] attrIdsCapQ = new int[] {
        16843015,
        2130968710,
        2130968720,
        2130968721
    };

    /**
     * Holds 124 values. It shares long runs, such as 2130969233 to 2130969296, with attrIdsCapS,
     * attrIdsCapV, attrIdsCapW and attrIdsZ0. Each array keeps its own copy, so adding or removing
     * a value here must be repeated in each sibling that should change too.
     */
    public static final int[] attrIdsCapR = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968626,
        2130968629,
        2130968667,
        2130968668,
        2130968669,
        2130968756,
        2130968889,
        2130968890,
        2130968986,
        2130969085,
        2130969086,
        2130969087,
        2130969088,
        2130969089,
        2130969090,
        2130969091,
        2130969092,
        2130969093,
        2130969094,
        2130969095,
        2130969096,
        2130969097,
        2130969099,
        2130969100,
        2130969101,
        2130969102,
        2130969103,
        2130969126,
        2130969233,
        2130969234,
        2130969235,
        2130969236,
        2130969237,
        2130969238,
        2130969239,
        2130969240,
        2130969241,
        2130969242,
        2130969243,
        2130969244,
        2130969245,
        2130969246,
        2130969247,
        2130969248,
        2130969249,
        2130969250,
        2130969251,
        2130969252,
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969258,
        2130969259,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969291,
        2130969296,
        2130969572,
        2130969573,
        2130969617,
        2130969624,
        2130969629,
        2130969646,
        2130969647,
        2130969648,
        2130969969,
        2130969971,
        2130969973,
        2130970001
    };

    /**
     * Holds 115 values. It has the same long run from 2130969233 as attrIdsCapR, but a different
     * head (for example 16842965 to 16842969) and extra values such as 2130969292.
     */
    public static final int[] attrIdsCapS = new int[] {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130968667,
        2130968668,
        2130968669,
        2130968756,
        2130968795,
        2130968796,
        2130968797,
        2130968798,
        2130968799,
        2130968886,
        2130968889,
        2130968890,
        2130969085,
        2130969086,
        2130969087,
        2130969088,
        2130969089,
        2130969090,
        2130969091,
        2130969092,
        2130969093,
        2130969094,
        2130969095,
        2130969096,
        2130969097,
        2130969099,
        2130969100,
        2130969101,
        2130969102,
        2130969103,
        2130969126,
        2130969225,
        2130969233,
        2130969234,
        2130969235,
        2130969236,
        2130969237,
        2130969238,
        2130969239,
        2130969240,
        2130969241,
        2130969242,
        2130969243,
        2130969244,
        2130969245,
        2130969246,
        2130969247,
        2130969248,
        2130969249,
        2130969250,
        2130969251,
        2130969252,
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969258,
        2130969259,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969291,
        2130969292,
        2130969296
    };

    public static final int[] attrIdsCapT = new int[] {
        2130969657,
        2130969658,
        2130969659,
        2130969660
    };

    public static final int[] attrIdsCapU = new int[] {
        2130968892,
        2130969628
    };

    /**
     * Holds 108 values: the 124 of attrIdsCapR, less 17 of them, plus 2130969574. The 17 left out
     * are 2130968890 and 16 values from the run between 2130969236 and 2130969270.
     */
    public static final int[] attrIdsCapV = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968626,
        2130968629,
        2130968667,
        2130968668,
        2130968669,
        2130968756,
        2130968889,
        2130968986,
        2130969085,
        2130969086,
        2130969087,
        2130969088,
        2130969089,
        2130969090,
        2130969091,
        2130969092,
        2130969093,
        2130969094,
        2130969095,
        2130969096,
        2130969097,
        2130969099,
        2130969100,
        2130969101,
        2130969102,
        2130969103,
        2130969126,
        2130969233,
        2130969234,
        2130969235,
        2130969239,
        2130969243,
        2130969244,
        2130969245,
        2130969248,
        2130969249,
        2130969250,
        2130969251,
        2130969252,
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969258,
        2130969259,
        2130969262,
        2130969267,
        2130969268,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969291,
        2130969296,
        2130969572,
        2130969573,
        2130969574,
        2130969617,
        2130969624,
        2130969629,
        2130969646,
        2130969647,
        2130969648,
        2130969969,
        2130969971,
        2130969973,
        2130970001
    };

    /**
     * Holds 122 values. It follows attrIdsCapR closely but adds values absent from it, such as
     * 16843189, 16843190, 2130968885 and 2130968969.
     */
    public static final int[] attrIdsCapW = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968626,
        2130968629,
        2130968667,
        2130968668,
        2130968669,
        2130968756,
        2130968885,
        2130968889,
        2130968890,
        2130968969,
        2130968986,
        2130969085,
        2130969086,
        2130969087,
        2130969088,
        2130969089,
        2130969090,
        2130969091,
        2130969092,
        2130969093,
        2130969094,
        2130969095,
        2130969096,
        2130969097,
        2130969099,
        2130969100,
        2130969101,
        2130969102,
        2130969103,
        2130969126,
        2130969233,
        2130969234,
        2130969235,
        2130969236,
        2130969237,
        2130969238,
        2130969239,
        2130969240,
        2130969241,
        2130969242,
        2130969243,
        2130969244,
        2130969245,
        2130969246,
        2130969247,
        2130969248,
        2130969249,
        2130969250,
        2130969252,
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969258,
        2130969259,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969291,
        2130969296,
        2130969572,
        2130969573,
        2130969617,
        2130969624,
        2130969629,
        2130969648,
        2130969971,
        2130969973
    };

    /**
     * Two values, with 2130969212 at index 0 and 2130969779 at index 1.
     */
    public static final int[] attrIdsCapX = new int[] {
        2130969212,
        2130969779
    };

    /**
     * Seven values. Indices 1 to 3 hold the consecutive run 2130969228 to 2130969230.
     */
    public static final int[] attrIdsCapY = new int[] {
        16842931,
        2130969228,
        2130969229,
        2130969230,
        2130969279,
        2130969289,
        2130969290
    };

    /**
     * Eleven values. Indices 1 to 6 are the consecutive run 2130968945 to 2130968950; 2130968951
     * is skipped, and 2130968952 to 2130968954 follow.
     */
    public static final int[] attrIdsCapZ = new int[] {
        2130968638,
        2130968945,
        2130968946,
        2130968947,
        2130968948,
        2130968949,
        2130968950,
        2130968952,
        2130968953,
        2130968954,
        2130969519
    };

    /**
     * Three values spread widely, from 2130968955 to 2130970020.
     */
    public static final int[] attrIdsA0 = new int[] {
        2130968955,
        2130969948,
        2130970020
    };

    /**
     * Eight values, the first two consecutive (2130968636, 2130968637).
     */
    public static final int[] attrIdsB0 = new int[] {
        2130968636,
        2130968637,
        2130968666,
        2130968825,
        2130968991,
        2130969122,
        2130969750,
        2130969906
    };

    /**
     * A single value, 2130969006. It also appears in attrIdsA, attrIdsL, attrIdsX, attrIdsD0,
     * attrIdsF0, attrIdsCapK0, attrIdsR1, attrIdsT1, attrIdsCapH1 and attrIdsCapQ1.
     */
    public static final int[] attrIdsC0 = new int[] {
        2130969006
    };

    /**
     * Seven values, with index 1 holding the same 2130969006 that attrIdsC0 holds alone.
     */
    public static final int[] attrIdsD0 = new int[] {
        2130968816,
        2130969006,
        2130969047,
        2130969048,
        2130969136,
        2130969730,
        2130969734
    };

    /**
     * Two consecutive values. attrIdsG0 holds only the first of them, 2130968670, as a separate
     * one-element array.
     */
    public static final int[] attrIdsE0 = new int[] {
        2130968670,
        2130968671
    };

    /**
     * Seventeen values. Only the first, 16842766, comes from the small range.
     */
    public static final int[] attrIdsF0 = new int[] {
        16842766,
        2130968658,
        2130968659,
        2130968685,
        2130969006,
        2130969022,
        2130969062,
        2130969063,
        2130969136,
        2130969148,
        2130969509,
        2130969643,
        2130969669,
        2130969690,
        2130969698,
        2130969730,
        2130969989
    };

    public static final int[] attrIdsG0 = new int[] {
        2130968670
    };

    public static final int[] attrIdsH0 = new int[] {
        2130969202,
        2130969305
    };

    /**
     * Seven consecutive values, 2130969106 to 2130969112, so index 6 holds 2130969112.
     */
    public static final int[] attrIdsI0 = new int[] {
        2130969106,
        2130969107,
        2130969108,
        2130969109,
        2130969110,
        2130969111,
        2130969112
    };

    /**
     * Ten values: five small ones from 16844082 to 16844144, then five larger ones.
     */
    public static final int[] attrIdsJ0 = new int[] {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969104,
        2130969113,
        2130969114,
        2130969115,
        2130969978
    };

    public static final int[] attrIdsK0 = new int[] {
        16843017,
        16843264,
        2130969118
    };

    /**
     * Three small values. attrIdsM0 holds the same values without 16842960, so index 1 here is
     * 16842960, but index 1 there is 16842961.
     */
    public static final int[] attrIdsL0 = new int[] {
        16842755,
        16842960,
        16842961
    };

    public static final int[] attrIdsM0 = new int[] {
        16842755,
        16842961
    };

    /**
     * Twelve values, all from the small range. Indices 8 to 11 hold the consecutive run 16844048
     * to 16844051.
     */
    public static final int[] attrIdsN0 = new int[] {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };

    public static final int[] attrIdsO0 = new int[] {
        16843173,
        16844052
    };

    public static final int[] attrIdsP0 = new int[] {
        2130968624,
        2130968682,
        2130968704,
        2130968908,
        2130968942,
        2130969163,
        2130969164,
        2130969165,
        2130969166,
        2130969600,
        2130969671,
        2130969672,
        2130969674,
        2130970003
    };

    /**
     * Seven values, all also present in attrIdsZ, where they appear in the same order.
     */
    public static final int[] attrIdsQ0 = new int[] {
        2130969449,
        2130969450,
        2130969451,
        2130969602,
        2130969604,
        2130969605,
        2130969608
    };

    /**
     * Holds 19 values. Indices 0 to 9 are the consecutive run 16843551 to 16843560.
     */
    public static final int[] attrIdsR0 = new int[] {
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968944,
        2130969121,
        2130969572,
        2130969574,
        2130969969,
        2130969971,
        2130969973
    };

    /**
     * Holds 21 values and ends with the run 2130970005 to 2130970009. attrIdsX0 has the same first
     * 16 values but ends one step lower, with 2130970004 to 2130970008.
     */
    public static final int[] attrIdsS0 = new int[] {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968944,
        2130969121,
        2130969572,
        2130969574,
        2130969971,
        2130969973,
        2130970005,
        2130970006,
        2130970007,
        2130970008,
        2130970009
    };

    /**
     * One of three empty arrays in a row, each a distinct zero-length object, so reading index 0
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrIdsT0 = new int[] {};

    public static final int[] attrIdsU0 = new int[] {};

    public static final int[] attrIdsV0 = new int[] {};

    /**
     * Twelve values. Indices 6 to 9 hold the consecutive run 2130969619 to 2130969622.
     */
    public static final int[] attrIdsW0 = new int[] {
        2130968944,
        2130968986,
        2130969121,
        2130969210,
        2130969574,
        2130969617,
        2130969619,
        2130969620,
        2130969621,
        2130969622,
        2130969744,
        2130969971
    };

    /**
     * Holds 21 values. It matches attrIdsS0 up to 2130969973, then holds 2130970004 to 2130970008
     * instead of 2130970005 to 2130970009.
     */
    public static final int[] attrIdsX0 = new int[] {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968944,
        2130969121,
        2130969572,
        2130969574,
        2130969971,
        2130969973,
        2130970004,
        2130970005,
        2130970006,
        2130970007,
        2130970008
    };

    /**
     * Thirteen values, ending with two short consecutive runs: 2130969975 to 2130969977, and
     * 2130969998 to 2130970000.
     */
    public static final int[] attrIdsY0 = new int[] {
        2130969121,
        2130969574,
        2130969575,
        2130969576,
        2130969592,
        2130969594,
        2130969595,
        2130969975,
        2130969976,
        2130969977,
        2130969998,
        2130969999,
        2130970000
    };

    /**
     * Holds 76 values. Most of them come from the run 2130969233 to 2130969296 that attrIdsCapR
     * and attrIdsCapS also hold; 2130969267 is the one value of that run left out here.
     */
    public static final int[] attrIdsZ0 = new int[] {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968667,
        2130968668,
        2130968669,
        2130968756,
        2130968889,
        2130968890,
        2130969126,
        2130969233,
        2130969234,
        2130969235,
        2130969236,
        2130969237,
        2130969238,
        2130969239,
        2130969240,
        2130969241,
        2130969242,
        2130969243,
        2130969244,
        2130969245,
        2130969246,
        2130969247,
        2130969248,
        2130969249,
        2130969250,
        2130969251,
        2130969252,
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969258,
        2130969259,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969280,
        2130969281,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969287,
        2130969288,
        2130969291,
        2130969296,
        2130969508,
        2130969513,
        2130969521,
        2130969525
    };

    /**
     * Three consecutive values, 2130969297 to 2130969299, the integers just above 2130969296.
     */
    public static final int[] attrIdsCapA0 = new int[] {
        2130969297,
        2130969298,
        2130969299
    };

    /**
     * Nine values. Indices 2 to 4 hold the consecutive run 16843046 to 16843048.
     */
    public static final int[] attrIdsCapB0 = new int[] {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968975,
        2130968980,
        2130969515,
        2130969729
    };

    public static final int[] attrIdsCapC0 = new int[] {
        16842931,
        16842996,
        16842997,
        16843137
    };

    public static final int[] attrIdsCapD0 = new int[] {
        2130969167,
        2130969171
    };

    public static final int[] attrIdsCapE0 = new int[] {
        16843436,
        16843437
    };

    public static final int[] attrIdsCapF0 = new int[] {
        2130968792,
        2130969160,
        2130969161
    };

    /**
     * Holds 26 values. Indices 17 to 23 hold the consecutive run 2130969980 to 2130969986.
     */
    public static final int[] attrIdsCapG0 = new int[] {
        2130968625,
        2130968649,
        2130968726,
        2130968727,
        2130968728,
        2130968729,
        2130968730,
        2130968731,
        2130968732,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969322,
        2130969327,
        2130969328,
        2130969979,
        2130969980,
        2130969981,
        2130969982,
        2130969983,
        2130969984,
        2130969985,
        2130969986,
        2130969992,
        2130970024
    };

    public static final int[] attrIdsCapH0 = new int[] {
        2130968651,
        2130968652,
        2130968653,
        2130968654
    };

    /**
     * Six consecutive values, 2130969459 to 2130969464, so index i holds 2130969459 plus i.
     */
    public static final int[] attrIdsCapI0 = new int[] {
        2130969459,
        2130969460,
        2130969461,
        2130969462,
        2130969463,
        2130969464
    };

    public static final int[] attrIdsCapJ0 = new int[] {
        16843296,
        16843916,
        2130969737,
        2130969738,
        2130969739,
        2130969740
    };

    public static final int[] attrIdsCapK0 = new int[] {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968658,
        2130968659,
        2130968917,
        2130969006,
        2130969149,
        2130969151,
        2130969152,
        2130969153,
        2130969155,
        2130969156,
        2130969669,
        2130969690,
        2130969698,
        2130969783,
        2130969784,
        2130969943
    };

    /**
     * Four values. Its last two also appear in attrIdsCapI.
     */
    public static final int[] attrIdsCapL0 = new int[] {
        16842766,
        2130968761,
        2130969687,
        2130969743
    };

    public static final int[] attrIdsCapM0 = new int[] {
        16843277,
        2130968958,
        2130968959,
        2130968960,
        2130968961,
        2130969588,
        2130969653,
        2130970021,
        2130970022,
        2130970023
    };

    public static final int[] attrIdsCapN0 = new int[] {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969183,
        2130969195,
        2130969196,
        2130969203,
        2130969204,
        2130969208
    };

    public static final int[] attrIdsCapO0 = new int[] {
        16843237,
        2130968736,
        2130968763,
        2130968765,
        2130968766,
        2130968767,
        2130968768,
        2130969669,
        2130969690,
        2130969698,
        2130969773,
        2130969783,
        2130969784
    };

    public static final int[] attrIdsCapP0 = new int[] {
        16843015,
        2130968710,
        2130968712,
        2130968714,
        2130968715,
        2130968720,
        2130968755,
        2130968770,
        2130969025,
        2130969032,
        2130969991
    };

    public static final int[] attrIdsCapQ0 = new int[] {
        2130969774,
        2130969775
    };

    public static final int[] attrIdsCapR0 = new int[] {
        2130968976,
        2130968978,
        2130968979,
        2130968981,
        2130969218
    };

    public static final int[] attrIdsCapS0 = new int[] {
        2130968720,
        2130969991
    };

    /**
     * Two values, 2130969690 and 2130969698. They also appear together in several other arrays,
     * such as attrIdsZ, attrIdsCapH and attrIdsG2.
     */
    public static final int[] attrIdsCapT0 = new int[] {
        2130969690,
        2130969698
    };

    public static final int[] attrIdsCapU0 = new int[] {
        2130969909,
        2130969910,
        2130969911,
        2130969962,
        2130969963,
        2130969964
    };

    /**
     * Three values. attrIdsCapW0 differs only in its first element (16842804 in place of 16843958)
     * and shares the other two.
     */
    public static final int[] attrIdsCapV0 = new int[] {
        16843958,
        16844159,
        2130969304
    };

    public static final int[] attrIdsCapW0 = new int[] {
        16842804,
        16844159,
        2130969304
    };

    public static final int[] attrIdsCapX0 = new int[] {
        2130968804,
        2130969211
    };

    public static final int[] attrIdsCapY0 = new int[] {
        2130969324,
        2130969326,
        2130969582,
        2130969792,
        2130969929
    };

    /**
     * Six values. The first five also appear in attrIdsA1, which does not contain the last,
     * 16843232.
     */
    public static final int[] attrIdsCapZ0 = new int[] {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };

    public static final int[] attrIdsA1 = new int[] {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968592,
        2130968612,
        2130968614,
        2130968623,
        2130968893,
        2130969155,
        2130969156,
        2130969591,
        2130969727,
        2130969952
    };

    public static final int[] attrIdsB1 = new int[] {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969642,
        2130969785
    };

    /**
     * Six consecutive values, 2130969526 to 2130969531.
     */
    public static final int[] attrIdsC1 = new int[] {
        2130969526,
        2130969527,
        2130969528,
        2130969529,
        2130969530,
        2130969531
    };

    public static final int[] attrIdsD1 = new int[] {
        2130968626,
        2130968629,
        2130968986,
        2130969571,
        2130969573,
        2130969617,
        2130969646,
        2130969647,
        2130969648,
        2130969971
    };

    /**
     * Eight consecutive values, 2130969561 to 2130969568, so index 7 holds 2130969568.
     */
    public static final int[] attrIdsE1 = new int[] {
        2130969561,
        2130969562,
        2130969563,
        2130969564,
        2130969565,
        2130969566,
        2130969567,
        2130969568
    };

    public static final int[] attrIdsF1 = new int[] {
        2130969593,
        2130969596
    };

    public static final int[] attrIdsG1 = new int[] {
        16842901,
        16842902,
        16842903,
        16842904,
        16842927,
        16843087,
        16843108,
        16843692,
        16844085,
        2130968683,
        2130968684,
        2130969675,
        2130969877,
        2130969878,
        2130969879,
        2130969880,
        2130969881,
        2130969896,
        2130969897,
        2130969898,
        2130969899,
        2130969901,
        2130969902,
        2130969903,
        2130969904
    };

    public static final int[] attrIdsH1 = new int[] {
        2130968633,
        2130968943,
        2130969225,
        2130969532,
        2130969572,
        2130969731
    };

    public static final int[] attrIdsI1 = new int[] {
        2130968962,
        2130969226
    };

    public static final int[] attrIdsJ1 = new int[] {
        2130969836,
        2130969837,
        2130969838
    };

    public static final int[] attrIdsK1 = new int[] {
        16842960,
        2130968970,
        2130969023,
        2130969035,
        2130969223,
        2130969630,
        2130969631,
        2130969632,
        2130969633,
        2130969634,
        2130969667
    };

    public static final int[] attrIdsL1 = new int[] {
        16842755,
        16843245,
        2130968635,
        2130969589
    };

    public static final int[] attrIdsM1 = new int[] {
        16844014,
        2130968578,
        2130969520,
        2130969988
    };

    public static final int[] attrIdsN1 = new int[] {
        2130969762
    };

    public static final int[] attrIdsO1 = new int[] {
        2130969579
    };

    public static final int[] attrIdsP1 = new int[] {
        2130969125
    };

    public static final int[] attrIdsQ1 = new int[] {
        16843093,
        16843097,
        16843173,
        2130969448,
        2130969690
    };

    public static final int[] attrIdsR1 = new int[] {
        2130968658,
        2130969006,
        2130969181,
        2130969182,
        2130969187,
        2130969188,
        2130969192,
        2130969193,
        2130969194,
        2130969206,
        2130969207,
        2130969208,
        2130969216,
        2130969516
    };

    public static final int[] attrIdsS1 = new int[] {
        2130969129,
        2130969190,
        2130969518,
        2130969602,
        2130969608
    };

    /**
     * Holds 35 values. Its first value, 16842931, is also the only element of attrIdsB.
     */
    public static final int[] attrIdsT1 = new int[] {
        16842931,
        16842964,
        16842973,
        16843039,
        2130968688,
        2130968978,
        2130968979,
        2130968997,
        2130969006,
        2130969129,
        2130969182,
        2130969184,
        2130969186,
        2130969187,
        2130969188,
        2130969189,
        2130969194,
        2130969195,
        2130969196,
        2130969197,
        2130969198,
        2130969199,
        2130969200,
        2130969201,
        2130969205,
        2130969208,
        2130969209,
        2130969516,
        2130969690,
        2130969698,
        2130969786,
        2130969787,
        2130969788,
        2130969789,
        2130969953
    };

    public static final int[] attrIdsU1 = new int[] {
        16842753,
        16842960,
        2130969673
    };

    public static final int[] attrIdsV1 = new int[] {
        2130968801,
        2130969834
    };

    public static final int[] attrIdsW1 = new int[] {
        2130968639,
        2130968983,
        2130968984,
        2130968985,
        2130969303,
        2130969504,
        2130969512,
        2130969577,
        2130969586,
        2130969598,
        2130969670,
        2130969754,
        2130969755,
        2130969756,
        2130969757,
        2130969758,
        2130969954,
        2130969955,
        2130969956
    };

    public static final int[] attrIdsX1 = new int[] {
        2130969180,
        2130969511,
        2130969782,
        2130969928
    };

    public static final int[] attrIdsY1 = new int[] {
        16843126,
        16843465,
        2130969599
    };

    public static final int[] attrIdsZ1 = new int[] {
        2130969770
    };

    public static final int[] attrIdsCapA1 = new int[] {
        16842972,
        16843551,
        2130969267,
        2130969572,
        2130970001
    };

    public static final int[] attrIdsCapB1 = new int[] {
        2130969487
    };

    public static final int[] attrIdsCapC1 = new int[] {
        2130969523,
        2130969993
    };

    public static final int[] attrIdsCapD1 = new int[] {
        2130969601,
        2130969607
    };

    public static final int[] attrIdsCapE1 = new int[] {
        16842948,
        16842987,
        16842993,
        2130969064,
        2130969065,
        2130969066,
        2130969067,
        2130969068,
        2130969227,
        2130969668,
        2130969749,
        2130969760
    };

    public static final int[] attrIdsCapF1 = new int[] {
        2130969175
    };

    public static final int[] attrIdsCapG1 = new int[] {
        2130968677
    };

    public static final int[] attrIdsCapH1 = new int[] {
        16842804,
        16843087,
        16843088,
        2130968963,
        2130968965,
        2130969006,
        2130969117,
        2130969137,
        2130969582,
        2130969783,
        2130969784,
        2130969927
    };

    public static final int[] attrIdsCapI1 = new int[] {
        16842804,
        16842970,
        16843039,
        16843087,
        16843088,
        16843296,
        16843364,
        2130968627,
        2130968628,
        2130968641,
        2130968806,
        2130968882,
        2130968964,
        2130969124,
        2130969129,
        2130969137,
        2130969157,
        2130969224,
        2130969649,
        2130969650,
        2130969680,
        2130969681,
        2130969682,
        2130969790,
        2130969799,
        2130969990,
        2130970002
    };

    /**
     * Ten values from the span 2130968912 to 2130968922, without 2130968917, which appears in
     * attrIdsCapK0. Index 4 holds 2130968916 and index 5 holds 2130968918.
     */
    public static final int[] attrIdsCapJ1 = new int[] {
        2130968912,
        2130968913,
        2130968914,
        2130968915,
        2130968916,
        2130968918,
        2130968919,
        2130968920,
        2130968921,
        2130968922
    };

    /**
     * Eleven values. Indices 0 to 6 are the consecutive run 2130968900 to 2130968906.
     */
    public static final int[] attrIdsCapK1 = new int[] {
        2130968900,
        2130968901,
        2130968902,
        2130968903,
        2130968904,
        2130968905,
        2130968906,
        2130969690,
        2130969698,
        2130969783,
        2130969784
    };

    /**
     * Twenty consecutive values, 2130969701 to 2130969720, so index i holds 2130969701 plus i, and
     * index 19 holds 2130969720.
     */
    public static final int[] attrIdsCapL1 = new int[] {
        2130969701,
        2130969702,
        2130969703,
        2130969704,
        2130969705,
        2130969706,
        2130969707,
        2130969708,
        2130969709,
        2130969710,
        2130969711,
        2130969712,
        2130969713,
        2130969714,
        2130969715,
        2130969716,
        2130969717,
        2130969718,
        2130969719,
        2130969720
    };

    public static final int[] attrIdsCapM1 = new int[] {
        16843039,
        16843040,
        16843840,
        2130968658,
        2130968672,
        2130968911,
        2130969690,
        2130969698
    };

    public static final int[] attrIdsCapN1 = new int[] {
        2130968717,
        2130968858,
        2130969676
    };

    public static final int[] attrIdsCapO1 = new int[] {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969127,
        2130969128,
        2130969214,
        2130969215,
        2130969524,
        2130969907,
        2130969908,
        2130969912,
        2130969913,
        2130969914,
        2130969918,
        2130969919,
        2130969920,
        2130969924,
        2130969958,
        2130969959,
        2130969960,
        2130969965
    };

    public static final int[] attrIdsCapP1 = new int[] {
        2130969746,
        2130969747,
        2130969748
    };

    public static final int[] attrIdsCapQ1 = new int[] {
        16843039,
        2130968613,
        2130968630,
        2130968655,
        2130968658,
        2130968659,
        2130969006,
        2130969505,
        2130969690,
        2130969698
    };

    public static final int[] attrIdsCapR1 = new int[] {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969637
    };

    public static final int[] attrIdsCapS1 = new int[] {
        16842960,
        2130968891
    };

    /**
     * Same six values in the same order as attrIdsI, but a separate object that can be changed on
     * its own.
     */
    public static final int[] attrIdsCapT1 = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    /**
     * One value, 16843161, the value that also ends attrIdsJ and opens attrIdsK.
     */
    public static final int[] attrIdsCapU1 = new int[] {
        16843161
    };

    public static final int[] attrIdsCapV1 = new int[] {
        2130968966
    };

    public static final int[] attrIdsCapW1 = new int[] {
        2130968650,
        2130968737
    };

    public static final int[] attrIdsCapX1 = new int[] {
        2130968929,
        2130968930
    };

    public static final int[] attrIdsCapY1 = new int[] {
        2130969800
    };

    public static final int[] attrIdsCapZ1 = new int[] {
        16843044,
        16843045,
        16843074,
        2130969732,
        2130969753,
        2130969801,
        2130969802,
        2130969804,
        2130969915,
        2130969916,
        2130969917,
        2130969957,
        2130969967,
        2130969968
    };

    /**
     * One value, 2130969991, which also appears in attrIdsCapP0 and attrIdsCapS0.
     */
    public static final int[] attrIdsA2 = new int[] {
        2130969991
    };

    public static final int[] attrIdsB2 = new int[] {
        16842754,
        16842994,
        16843087
    };

    /**
     * Holds 27 values from the span 2130969805 to 2130969833, without 2130969827 and 2130969830.
     * Index 21 holds 2130969826, index 22 holds 2130969828, and index 26 holds 2130969833.
     */
    public static final int[] attrIdsC2 = new int[] {
        2130969805,
        2130969806,
        2130969807,
        2130969808,
        2130969809,
        2130969810,
        2130969811,
        2130969812,
        2130969813,
        2130969814,
        2130969815,
        2130969816,
        2130969817,
        2130969818,
        2130969819,
        2130969820,
        2130969821,
        2130969822,
        2130969823,
        2130969824,
        2130969825,
        2130969826,
        2130969828,
        2130969829,
        2130969831,
        2130969832,
        2130969833
    };

    /**
     * Sixteen values. Its last four also appear as the last four of attrIdsS.
     */
    public static final int[] attrIdsD2 = new int[] {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969105,
        2130969114,
        2130969839,
        2130969895
    };

    /**
     * Fourteen values. Nine of them are small, running from 16842901 to 16843692.
     */
    public static final int[] attrIdsE2 = new int[] {
        16842901,
        16842902,
        16842903,
        16843087,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        2130968683,
        2130968684,
        2130969886,
        2130969896,
        2130969897
    };

    public static final int[] attrIdsF2 = new int[] {
        2130969890
    };

    /**
     * Holds 72 values. Indices 7 to 17 hold the consecutive run 2130968693 to 2130968703.
     */
    public static final int[] attrIdsG2 = new int[] {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        16843095,
        16843098,
        2130968693,
        2130968694,
        2130968695,
        2130968696,
        2130968697,
        2130968698,
        2130968699,
        2130968700,
        2130968701,
        2130968702,
        2130968703,
        2130968923,
        2130968924,
        2130968925,
        2130968926,
        2130968927,
        2130968928,
        2130969012,
        2130969013,
        2130969014,
        2130969015,
        2130969016,
        2130969017,
        2130969018,
        2130969019,
        2130969026,
        2130969027,
        2130969028,
        2130969029,
        2130969030,
        2130969031,
        2130969033,
        2130969034,
        2130969038,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969612,
        2130969613,
        2130969614,
        2130969615,
        2130969616,
        2130969625,
        2130969626,
        2130969627,
        2130969639,
        2130969640,
        2130969641,
        2130969690,
        2130969698,
        2130969763,
        2130969764,
        2130969765,
        2130969766,
        2130969767,
        2130969768,
        2130969769,
        2130969796,
        2130969797,
        2130969798
    };

    public static final int[] attrIdsH2 = new int[] {
        16842804,
        2130969020,
        2130969021
    };

    public static final int[] attrIdsI2 = new int[] {
        16842927,
        16843072,
        2130968711,
        2130968814,
        2130968815,
        2130968894,
        2130968895,
        2130968896,
        2130968897,
        2130968898,
        2130968899,
        2130969323,
        2130969325,
        2130969506,
        2130969516,
        2130969580,
        2130969581,
        2130969637,
        2130969791,
        2130969793,
        2130969794,
        2130969928,
        2130969932,
        2130969933,
        2130969934,
        2130969935,
        2130969936,
        2130969937,
        2130969939,
        2130969940
    };

    public static final int[] attrIdsJ2 = new int[] {
        16842804,
        16842904,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968658
    };

    /**
     * Twelve values. Indices 0 to 8 are the consecutive run 16843552 to 16843560.
     */
    public static final int[] attrIdsK2 = new int[] {
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130969969
    };

    public static final int[] attrIdsL2 = new int[] {
        16842960,
        2130968647,
        2130968887,
        2130968888,
        2130969001,
        2130969226,
        2130969569,
        2130969617,
        2130969761,
        2130969970,
        2130969972
    };

    public static final int[] attrIdsM2 = new int[] {
        2130968891,
        2130969662,
        2130969663,
        2130969664,
        2130969665
    };

    public static final int[] attrIdsN2 = new int[] {
        16842752,
        16842970,
        2130969603,
        2130969606,
        2130969905
    };

    public static final int[] attrIdsO2 = new int[] {
        16842964,
        2130968658,
        2130968659
    };

    public static final int[] attrIdsP2 = new int[] {
        16842948
    };

    public static final int[] attrIdsQ2 = new int[] {
        16842960,
        16842994,
        16842995
    };

    public static final int[] attrIdsR2 = new int[] {
        16842960,
        2130968576,
        2130968577,
        2130968800,
        2130969001,
        2130969158,
        2130969159,
        2130969569,
        2130969574,
        2130969597,
        2130969617,
        2130969689,
        2130969970,
        2130969987,
        2130969997
    };

    public static final int[] attrIdsS2 = new int[] {
        2130968632,
        2130969024,
        2130969119,
        2130969120
    };

    public static final int[] attrIdsT2 = new int[] {
        2130968722,
        2130968723,
        2130968724,
        2130968725,
        2130969452,
        2130969453,
        2130969454,
        2130969455,
        2130969456,
        2130969457,
        2130969458
    };

    /**
     * Six values. Together with attrIdsV2 and attrIdsW2, it splits the run 2130968868 to
     * 2130968881 into three arrays with no overlap: 6 plus 6 plus 2 covers all 14 values.
     */
    public static final int[] attrIdsU2 = new int[] {
        2130968868,
        2130968870,
        2130968871,
        2130968877,
        2130968878,
        2130968880
    };

    /**
     * Holds the six values of that shared run that are not in attrIdsU2 or attrIdsW2, starting
     * with 2130968869 and ending with 2130968881.
     */
    public static final int[] attrIdsV2 = new int[] {
        2130968869,
        2130968873,
        2130968874,
        2130968875,
        2130968876,
        2130968881
    };

    /**
     * Holds the two remaining values of that run, 2130968872 and 2130968879.
     */
    public static final int[] attrIdsW2 = new int[] {
        2130968872,
        2130968879
    };

    public static final int[] attrIdsX2 = new int[] {
        2130968886
    };

    /**
     * Holds 119 consecutive values, 2130969329 to 2130969447, with no gaps. Index i holds
     * 2130969329 plus i, so index 50 holds 2130969379 and index 118 holds 2130969447.
     */
    public static final int[] attrIdsY2 = new int[] {
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969342,
        2130969343,
        2130969344,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969352,
        2130969353,
        2130969354,
        2130969355,
        2130969356,
        2130969357,
        2130969358,
        2130969359,
        2130969360,
        2130969361,
        2130969362,
        2130969363,
        2130969364,
        2130969365,
        2130969366,
        2130969367,
        2130969368,
        2130969369,
        2130969370,
        2130969371,
        2130969372,
        2130969373,
        2130969374,
        2130969375,
        2130969376,
        2130969377,
        2130969378,
        2130969379,
        2130969380,
        2130969381,
        2130969382,
        2130969383,
        2130969384,
        2130969385,
        2130969386,
        2130969387,
        2130969388,
        2130969389,
        2130969390,
        2130969391,
        2130969392,
        2130969393,
        2130969394,
        2130969395,
        2130969396,
        2130969397,
        2130969398,
        2130969399,
        2130969400,
        2130969401,
        2130969402,
        2130969403,
        2130969404,
        2130969405,
        2130969406,
        2130969407,
        2130969408,
        2130969409,
        2130969410,
        2130969411,
        2130969412,
        2130969413,
        2130969414,
        2130969415,
        2130969416,
        2130969417,
        2130969418,
        2130969419,
        2130969420,
        2130969421,
        2130969422,
        2130969423,
        2130969424,
        2130969425,
        2130969426,
        2130969427,
        2130969428,
        2130969429,
        2130969430,
        2130969431,
        2130969432,
        2130969433,
        2130969434,
        2130969435,
        2130969436,
        2130969437,
        2130969438,
        2130969439,
        2130969440,
        2130969441,
        2130969442,
        2130969443,
        2130969444,
        2130969445,
        2130969446,
        2130969447
    };

    /**
     * One value, the last array in the class, so index 0 is its only valid index.
     */
    public static final int[] attrIdsZ2 = new int[] {
        2130969883
    };

}
