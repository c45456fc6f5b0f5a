/*
 * Lists the Swap Trace levels as text, and builds their star-time map when the class is first
 * used, through ResourceManager.starsOf. ResourceManager.loadLevel reads this array through
 * levelsOf for GameType.SWAP_TRACE, so entry n-1 is level n for both stars and board. Each entry
 * ends with a "*" word naming the two swap vertices. Its line words carry no "=" or ">", so every
 * line loads brown and two-way, with one trace each.
 */
package com.lanvarex.connect.resources;

import java.util.HashMap;

/**
 * The Swap Trace levels, level 1 first, in the form ResourceManager reads.
 */
public class SwapTraceResource {

    /**
     * Level 1, "8,16 kf ba af bg *fb", uses cells k, f, b, a and g, which become vertices 0 to 4.
     * The swap word gives swap_vertex1 = 1 (f) and swap_vertex2 = 2 (b). The cells span columns 0
     * to 2 and rows 0 to 2, so the game area is cut 3 by 3. The "*" word adds no circles of its
     * own, because loadLevel skips it when collecting cells.
     */
    static final String[] levels = {
            "8,16 kf ba af bg *fb",
            "8,16 mj ps jg so *pg",
            "8,16 fa no sn op *as",
            "9,18 gk ns dg st tp *dp",
            "9,18 dc kg jk gd dh *jc",
            "9,18 rm kn mi if nr *kf",
            "10,20 lo on ni gl qn ij *qj",
            "10,20 gc lp cd hg po ok *hk",
            "10,20 kg hk ni lh gj pl *pi",
            "11,22 ji ro qr tp ot po oj *tj",
            "11,22 cg hg hd dc tp pl gl *hl",
            "12,24 hl on nk ko ol ro so rs *rl",
            "12,24 mn hl nr lo os rm rs dh *ds",
            "12,24 kp pl bg ab lk jf ok kj *fa",
            "13,26 hk gd gh dh jg mi mj hl lk *km",
            "13,26 gk jm lg rs gj fg kl af mq *rq",
            "13,26 ij jg af cb kh hg ba nk gc *if",
            "14,28 im gc fj ni ef gj jn je cd dg *cf",
            "14,28 kf gk ea jm fe ab lg kl ij mi *gj",
            "14,28 kh dc lh ol hg ch pt hd to lk *pg",
            "15,30 qr af bc rn nq hl bg fb lk kn ch *bn",
            "15,30 gh qm hl jo be ok rn or no mj kg *lb",
            "16,32 im ts op eb ie jo so ot ej ba ae mr *ir",
            "16,32 nk ns pl mr mn rn lg op im ei so qm *ge",
            "16,32 nj ej ts fg gb rs ot be jf qr so sn *bt",
            "17,34 pk mj rm kj ie or jn ko je gj nk lg ji *el",
            "17,34 rm or bg rn gl tp lh if hd fb po mi nm *td",
            "17,34 ea op be pl ok lo ni no mq ab mn qn im *ei",
            "18,36 to gb os st jn gc tp pl no lg hg ch be ej *nc",
            "18,36 to dc rn in ei gl nq pt nm lp cg or mq ae *qd",
            "19,38 fa cg on mq ni bf ij jo ab sn rs rm nr qr bc *fs",
            "19,38 pl pk cg kh dc kn ko hd jk ij fi ns sp lk op *fn",
            "19,38 so kj tp ts po lk kh dh ok gj hc cd ol mj hg *jt",
            "20,40 dg pl ns to on hk lh so op gh kp pt dc ba hd cb *nc",
            "20,40 nj op lp ps hk kl gf kg ij lh fi pk qn on rq sr *oj",
            "20,40 no hl mr rn st to lo or rs gd nm hg oj jn os dh *ht",
            "21,42 dc rm cb bg fa kp kh mj jk hd or ab bf cg lh hc gk *pl",
            "21,42 ko if sr st os mi tp gd hk ps jm cg dh nj mq rm sn *qc",
            "21,42 gf nk fi ba st rs mr fb kj af jm qm jg mi to ij ie *eq",
            "22,44 fj ns rn if hd rq cb qm dc bg fb ba mr mi sr ch af jm *ng",
            "22,44 bc mi kh qm gk eb hl ie lo mn jm on ch nq ae hg ba ej *gj",
            "23,46 fk nj sn nq gk jf hd jk kh fg ji os cf dc mj im qm mn kp *po",
            "23,46 ej kh fa cb qn ie gc ro mq jk jn bg oj mi nr bf hc nm ab *hg",
            "23,46 kf nq os gc po fg fb mj ol qm im cf sp fi lk ij mn jo jf *bn",
            "24,48 jn gl dg fc lk to nm ba kg ij pl cb jf af lh gj ol pt fi hd *pm",
            "24,48 gc fi nk fg gh ch dc jm mi kf hd jk eb hk cf ie qn fj bf ij *kg",
            "24,48 ae sp pt ts kg sr gh ba gc kf fg cb bf in fc nk ef hk rn fi *cs",
            "25,50 ae pl gk fg gc ba pt ei jf kp lk ch qm eb ok fe hl kf lg kj to *qi",
            "25,50 fg cf jk je nq gj on bc ro nj ot qr gl lo op pl eb ts so cg kn *lb",
            "26,52 fi cd lk fc kp af gl gj oj ab cg ko jk po hg dh bc nm on jf im ea *em"
    };

    /**
     * "a,b" by level number: at most a seconds gives 3 stars, at most b gives 2.
     */
    public static final HashMap<Integer, String> numberOfStars = ResourceManager.starsOf(levels);
}
