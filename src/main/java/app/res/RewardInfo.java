/*
 * Holds a flat table of integer resource identifiers as public static fields on an abstract class,
 * so callers read them as RewardInfo.idX without creating an instance. No field is final, so none
 * is a compile-time constant: none can serve as a switch case label, and any code can overwrite
 * one at run time, which changes what every later reader sees. Values run from 2131623967 to
 * 2131624428. The naming pattern follows ascending value, not declaration order.
 */
package app.res;

// Resource identifier constants.
public abstract class RewardInfo {
    /**
     * The single uppercase names idA to idZ take the consecutive values 2131623993 through
     * 2131624018, so idZ minus idA is 25.
     */
    public static int idA = 2131623993;
    public static int idB = 2131623994;
    public static int idC = 2131623995;
    public static int idD = 2131623996;
    public static int idE = 2131623997;
    public static int idF = 2131623998;
    public static int idG = 2131623999;
    public static int idH = 2131624000;
    public static int idI = 2131624001;
    public static int idJ = 2131624002;
    public static int idK = 2131624003;
    public static int idL = 2131624004;
    public static int idM = 2131624005;
    public static int idN = 2131624006;
    public static int idO = 2131624007;
    public static int idP = 2131624008;
    public static int idQ = 2131624009;
    public static int idR = 2131624010;
    public static int idS = 2131624011;
    public static int idT = 2131624012;
    public static int idU = 2131624013;
    public static int idV = 2131624014;
    public static int idW = 2131624015;
    public static int idX = 2131624016;
    public static int idY = 2131624017;
    public static int idZ = 2131624018;
    /**
     * The single lowercase names are declared interleaved with their numbered variants but still
     * form an unbroken run, 2131623967 to 2131623992, ending one below idA, so lowercase and
     * uppercase singles together cover 52 consecutive values.
     */
    public static int idLowerA = 2131623967;
    /**
     * Lowercase suffix-0 names start at 2131624019, one above idZ, and count up by letter until a
     * break after idLowerP0.
     */
    public static int idLowerA0 = 2131624019;
    /**
     * Lowercase suffix-1 names start at 2131624144, one above idZ0, so each lowercase suffix group
     * resumes just after the uppercase group of the previous suffix.
     */
    public static int idLowerA1 = 2131624144;
    /**
     * Lowercase suffix-2 names start at 2131624197, one above idZ1.
     */
    public static int idLowerA2 = 2131624197;
    /**
     * Lowercase suffix-3 names start at 2131624256, one above idZ2.
     */
    public static int idLowerA3 = 2131624256;
    /**
     * Only the letter a has a suffix-4 name, and its value 2131624428 is the largest in the class,
     * one above idZ3, despite being declared near the top.
     */
    public static int idLowerA4 = 2131624428;
    /**
     * Adjacent declarations are not adjacent values: idLowerA4 is 2131624428, while this field is
     * 2131623968, so check for clashes by value, not by position.
     */
    public static int idLowerB = 2131623968;
    public static int idLowerB0 = 2131624020;
    public static int idLowerB1 = 2131624145;
    public static int idLowerB2 = 2131624198;
    public static int idLowerB3 = 2131624257;
    public static int idLowerC = 2131623969;
    public static int idLowerC0 = 2131624021;
    public static int idLowerC1 = 2131624146;
    public static int idLowerC2 = 2131624199;
    public static int idLowerC3 = 2131624258;
    public static int idLowerD = 2131623970;
    public static int idLowerD0 = 2131624022;
    public static int idLowerD1 = 2131624147;
    public static int idLowerD2 = 2131624200;
    public static int idLowerD3 = 2131624259;
    public static int idLowerE = 2131623971;
    public static int idLowerE0 = 2131624023;
    public static int idLowerE1 = 2131624148;
    public static int idLowerE2 = 2131624201;
    public static int idLowerE3 = 2131624260;
    public static int idLowerF = 2131623972;
    public static int idLowerF0 = 2131624024;
    /**
     * The suffix-1 run breaks once here: idLowerE1 is 2131624148 and idLowerF1 is 2131624150, so
     * 2131624149 has no name and F1 through Z1 sit one above a plain letter count.
     */
    public static int idLowerF1 = 2131624150;
    public static int idLowerF2 = 2131624202;
    public static int idLowerF3 = 2131624261;
    public static int idLowerG = 2131623973;
    public static int idLowerG0 = 2131624025;
    public static int idLowerG1 = 2131624151;
    public static int idLowerG2 = 2131624203;
    public static int idLowerG3 = 2131624262;
    public static int idLowerH = 2131623974;
    public static int idLowerH0 = 2131624026;
    public static int idLowerH1 = 2131624152;
    public static int idLowerH2 = 2131624204;
    /**
     * idLowerG3 is 2131624262 and idLowerH3 is 2131624264, so no field holds 2131624263.
     */
    public static int idLowerH3 = 2131624264;
    public static int idLowerI = 2131623975;
    public static int idLowerI0 = 2131624027;
    public static int idLowerI1 = 2131624153;
    public static int idLowerI2 = 2131624205;
    public static int idLowerI3 = 2131624265;
    public static int idLowerJ = 2131623976;
    public static int idLowerJ0 = 2131624028;
    public static int idLowerJ1 = 2131624154;
    public static int idLowerJ2 = 2131624206;
    public static int idLowerJ3 = 2131624266;
    public static int idLowerK = 2131623977;
    public static int idLowerK0 = 2131624029;
    public static int idLowerK1 = 2131624155;
    public static int idLowerK2 = 2131624207;
    public static int idLowerK3 = 2131624267;
    public static int idLowerL = 2131623978;
    public static int idLowerL0 = 2131624030;
    public static int idLowerL1 = 2131624156;
    public static int idLowerL2 = 2131624208;
    public static int idLowerL3 = 2131624268;
    public static int idLowerM = 2131623979;
    public static int idLowerM0 = 2131624031;
    public static int idLowerM1 = 2131624157;
    public static int idLowerM2 = 2131624209;
    public static int idLowerM3 = 2131624269;
    public static int idLowerN = 2131623980;
    public static int idLowerN0 = 2131624032;
    public static int idLowerN1 = 2131624158;
    public static int idLowerN2 = 2131624210;
    public static int idLowerN3 = 2131624270;
    public static int idLowerO = 2131623981;
    public static int idLowerO0 = 2131624033;
    public static int idLowerO1 = 2131624159;
    public static int idLowerO2 = 2131624211;
    public static int idLowerO3 = 2131624271;
    public static int idLowerP = 2131623982;
    public static int idLowerP0 = 2131624034;
    public static int idLowerP1 = 2131624160;
    public static int idLowerP2 = 2131624212;
    public static int idLowerP3 = 2131624272;
    public static int idLowerQ = 2131623983;
    /**
     * The suffix-0 run jumps from idLowerP0 at 2131624034 to 2131624041, leaving six values
     * unnamed; Q0 through Z0 then continue without gaps to 2131624050.
     */
    public static int idLowerQ0 = 2131624041;
    public static int idLowerQ1 = 2131624161;
    public static int idLowerQ2 = 2131624213;
    public static int idLowerQ3 = 2131624273;
    public static int idLowerR = 2131623984;
    public static int idLowerR0 = 2131624042;
    public static int idLowerR1 = 2131624162;
    public static int idLowerR2 = 2131624214;
    public static int idLowerR3 = 2131624274;
    public static int idLowerS = 2131623985;
    public static int idLowerS0 = 2131624043;
    public static int idLowerS1 = 2131624163;
    /**
     * idLowerR2 is 2131624214 and idLowerS2 is 2131624216, so 2131624215 has no name.
     */
    public static int idLowerS2 = 2131624216;
    public static int idLowerS3 = 2131624275;
    public static int idLowerT = 2131623986;
    public static int idLowerT0 = 2131624044;
    public static int idLowerT1 = 2131624164;
    public static int idLowerT2 = 2131624217;
    public static int idLowerT3 = 2131624276;
    public static int idLowerU = 2131623987;
    public static int idLowerU0 = 2131624045;
    public static int idLowerU1 = 2131624165;
    public static int idLowerU2 = 2131624218;
    public static int idLowerU3 = 2131624277;
    public static int idLowerV = 2131623988;
    public static int idLowerV0 = 2131624046;
    public static int idLowerV1 = 2131624166;
    public static int idLowerV2 = 2131624219;
    public static int idLowerV3 = 2131624278;
    public static int idLowerW = 2131623989;
    public static int idLowerW0 = 2131624047;
    public static int idLowerW1 = 2131624167;
    public static int idLowerW2 = 2131624220;
    public static int idLowerW3 = 2131624279;
    public static int idLowerX = 2131623990;
    public static int idLowerX0 = 2131624048;
    public static int idLowerX1 = 2131624168;
    public static int idLowerX2 = 2131624221;
    public static int idLowerX3 = 2131624280;
    public static int idLowerY = 2131623991;
    public static int idLowerY0 = 2131624049;
    public static int idLowerY1 = 2131624169;
    public static int idLowerY2 = 2131624222;
    public static int idLowerY3 = 2131624281;
    public static int idLowerZ = 2131623992;
    public static int idLowerZ0 = 2131624050;
    public static int idLowerZ1 = 2131624170;
    public static int idLowerZ2 = 2131624223;
    public static int idLowerZ3 = 2131624282;
    /**
     * Uppercase suffix-0 names begin at 2131624053, two above idLowerZ0, and stay consecutive only
     * through idG0 at 2131624059.
     */
    public static int idA0 = 2131624053;
    public static int idB0 = 2131624054;
    public static int idC0 = 2131624055;
    public static int idD0 = 2131624056;
    public static int idE0 = 2131624057;
    public static int idF0 = 2131624058;
    public static int idG0 = 2131624059;
    /**
     * idH0 jumps to 2131624110, fifty-one above idG0, and idH0 to idM0 then run consecutively.
     */
    public static int idH0 = 2131624110;
    public static int idI0 = 2131624111;
    public static int idJ0 = 2131624112;
    public static int idK0 = 2131624113;
    public static int idL0 = 2131624114;
    public static int idM0 = 2131624115;
    /**
     * 2131624116 is skipped between idM0 and idN0.
     */
    public static int idN0 = 2131624117;
    public static int idO0 = 2131624118;
    public static int idP0 = 2131624119;
    public static int idQ0 = 2131624120;
    public static int idR0 = 2131624121;
    public static int idS0 = 2131624122;
    /**
     * 2131624123 is skipped between idS0 and idT0.
     */
    public static int idT0 = 2131624124;
    public static int idU0 = 2131624125;
    public static int idV0 = 2131624126;
    public static int idW0 = 2131624127;
    public static int idX0 = 2131624128;
    /**
     * idY0 is fourteen above idX0 at 2131624128, and idZ0 at 2131624143 is one below idLowerA1.
     */
    public static int idY0 = 2131624142;
    public static int idZ0 = 2131624143;
    /**
     * idA1 to idZ1 cover 2131624171 to 2131624196 with no gaps, starting one above idLowerZ1.
     */
    public static int idA1 = 2131624171;
    public static int idB1 = 2131624172;
    public static int idC1 = 2131624173;
    public static int idD1 = 2131624174;
    public static int idE1 = 2131624175;
    public static int idF1 = 2131624176;
    public static int idG1 = 2131624177;
    public static int idH1 = 2131624178;
    public static int idI1 = 2131624179;
    public static int idJ1 = 2131624180;
    public static int idK1 = 2131624181;
    public static int idL1 = 2131624182;
    public static int idM1 = 2131624183;
    public static int idN1 = 2131624184;
    public static int idO1 = 2131624185;
    public static int idP1 = 2131624186;
    public static int idQ1 = 2131624187;
    public static int idR1 = 2131624188;
    public static int idS1 = 2131624189;
    public static int idT1 = 2131624190;
    public static int idU1 = 2131624191;
    public static int idV1 = 2131624192;
    public static int idW1 = 2131624193;
    public static int idX1 = 2131624194;
    public static int idY1 = 2131624195;
    public static int idZ1 = 2131624196;
    /**
     * idA2 at 2131624224 is one above idLowerZ2, but idB2 jumps to 2131624231, after which idB2 to
     * idZ2 run without gaps to 2131624255.
     */
    public static int idA2 = 2131624224;
    public static int idB2 = 2131624231;
    public static int idC2 = 2131624232;
    public static int idD2 = 2131624233;
    public static int idE2 = 2131624234;
    public static int idF2 = 2131624235;
    public static int idG2 = 2131624236;
    public static int idH2 = 2131624237;
    public static int idI2 = 2131624238;
    public static int idJ2 = 2131624239;
    public static int idK2 = 2131624240;
    public static int idL2 = 2131624241;
    public static int idM2 = 2131624242;
    public static int idN2 = 2131624243;
    public static int idO2 = 2131624244;
    public static int idP2 = 2131624245;
    public static int idQ2 = 2131624246;
    public static int idR2 = 2131624247;
    public static int idS2 = 2131624248;
    public static int idT2 = 2131624249;
    public static int idU2 = 2131624250;
    public static int idV2 = 2131624251;
    public static int idW2 = 2131624252;
    public static int idX2 = 2131624253;
    public static int idY2 = 2131624254;
    public static int idZ2 = 2131624255;
    /**
     * idA3 at 2131624369 leaves the 86 values above idLowerZ3 (2131624282) unnamed; idA3 to idN3
     * run consecutively to 2131624382.
     */
    public static int idA3 = 2131624369;
    public static int idB3 = 2131624370;
    public static int idC3 = 2131624371;
    public static int idD3 = 2131624372;
    public static int idE3 = 2131624373;
    public static int idF3 = 2131624374;
    public static int idG3 = 2131624375;
    public static int idH3 = 2131624376;
    public static int idI3 = 2131624377;
    public static int idJ3 = 2131624378;
    public static int idK3 = 2131624379;
    public static int idL3 = 2131624380;
    public static int idM3 = 2131624381;
    public static int idN3 = 2131624382;
    /**
     * idO3 jumps to 2131624412, leaving 29 values after idN3 unnamed; idO3 to idV3 then run
     * consecutively to 2131624419.
     */
    public static int idO3 = 2131624412;
    public static int idP3 = 2131624413;
    public static int idQ3 = 2131624414;
    public static int idR3 = 2131624415;
    public static int idS3 = 2131624416;
    public static int idT3 = 2131624417;
    public static int idU3 = 2131624418;
    public static int idV3 = 2131624419;
    /**
     * 2131624420 is skipped between idV3 and idW3.
     */
    public static int idW3 = 2131624421;
    public static int idX3 = 2131624422;
    /**
     * Three values, 2131624423 to 2131624425, are skipped between idX3 and idY3.
     */
    public static int idY3 = 2131624426;
    /**
     * idZ3 at 2131624427 is followed in value only by idLowerA4 at 2131624428, the top of the
     * table.
     */
    public static int idZ3 = 2131624427;
}
