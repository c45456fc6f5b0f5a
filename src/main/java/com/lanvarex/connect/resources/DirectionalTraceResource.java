/*
 * Lists the Directional Trace levels as text, and builds their star-time map once, when the class
 * is first used, by passing the same array to ResourceManager.starsOf. ResourceManager.loadLevel
 * reads this array through levelsOf for GameType.DIRECTIONAL_TRACE, so entry n-1 is level n both
 * for the stars and for the board. Adding, removing or reordering an entry therefore shifts both
 * together. Words in this list carry ">" or no marker, so every line loads as brown, with one
 * trace.
 */
package com.lanvarex.connect.resources;

import java.util.HashMap;

/**
 * The Directional Trace levels, level 1 first, in the form ResourceManager reads.
 */
public class DirectionalTraceResource {

    /**
     * Level 1, "8,16 cb> dc> hd> ch>", has four arrowed lines over cells c, b, d and h, which
     * become vertices 0 to 3 in that order of first use. So "cb>" sets noOfAvailablePath[0][1] to
     * 1 and [1][0] to 0, and each line can be traced only from its first letter to its second. The
     * cells used span columns 1 to 3 and rows 0 to 1, so loadLevel cuts the game area into 3
     * columns by 2 rows and centres c at width/2.
     */
    static final String[] levels = {
            "8,16 cb> dc> hd> ch>",
            "8,16 ro> lk mr ol",
            "8,16 fe cb bf fc>",
            "9,18 nm mr in mi> rs",
            "9,18 cd jg> gc> dh mj>",
            "9,18 gf> fj> ab je ea",
            "10,20 jn fi no> ij ok kf",
            "10,20 mn ef> ie fi im> ji",
            "10,20 oj qm> rq> to jm mr",
            "11,22 qm> in> mi fj rq nk> kf",
            "11,22 ps> ns kn> op so> hk> st",
            "12,24 mj> fk im> lg gf jk pl kp>",
            "12,24 rs> kj> or to> jm so> ok> mr>",
            "12,24 on> rn> to st nm rs ns mr>",
            "13,26 ts hg kh> dc gd> kp> cf> fk pt>",
            "13,26 bc cg dc fg ab> cf> gd hk gh>",
            "13,26 hd> kg fk lh hk cf kp pl gh>",
            "14,28 gb hl jg dc> cg kh gd kj> pk lk",
            "14,28 ji> ch ej gb> ba> ae eb hg> bc ie",
            "14,28 rm mn mq> jm> nr tp rs> qr pl> st>",
            "15,30 st fi> pk jf ij> nr tp mn> kj> rs jm",
            "15,30 cb mr gj fb os> jn ba bg> af> nm> ro",
            "16,32 jm> ef gc so> kg> qn ns> be mq cb fj ok",
            "16,32 mn> ab jo> ea> ej> qm be ni> rq or ie mi",
            "16,32 fj je ef> to lg> ol> fg> ns> gb af ba st",
            "17,34 rm fe> op> os> to sr> ej mn pt jo gf bg eb",
            "17,34 qr> rs> gf fi bf> kh dg> sp jm pk> mq hd> ij>",
            "17,34 dg gj> fa> ji> ea> ie hd> cg pk gf bc kh ab",
            "18,36 sp rq ro os no> in nm> mi> ts pt sr> qm mr op>",
            "18,36 pk bf oj fa> tp ef fj> kl jk> kf> po je ab> lp>",
            "19,38 ab> pk cg kl> gl bf fk> jf ij> lp kg gb ni bc> fa",
            "19,38 jk> nm fi sp pk rs ij> qn no> rn kn or mq> qr kf",
            "19,38 ts ab sp> oj> gf> ok pt po jk kp> fj bg kf so fa>",
            "20,40 sp kh sr in nk> lk ns> lp> mn hl pt kf> po ts ol rm",
            "20,40 ro kj> gj nm> sr> pk> kg mr rn ej jm ie os> mi nk> jn",
            "20,40 ij qm> jf> fe> nr ei jn rq gj or> so> mn fg no> ot> rs>",
            "21,42 gc pl> op> fg cb pk> hg> lh tp hc> gb cd st> dh bf> ko> ps>",
            "21,42 je> jg> ei ba ij> fj> so af> kl dc> cb ts pt on gd nj jk>",
            "21,42 mn> jk> gb ej nj ji> ie kp rq pt to lg gk cg qm kl> or",
            "22,44 pl ie> mn> oj> gl> lo bf ot gj> qm> hg jm tp> lh nq> fg> mi eb>",
            "22,44 tp> bf> fe nk ot> mn gj jm pl fg af gb> sn> lg ea lo os> no",
            "23,46 bc fi> kg hl> be ch cg> jf ea in ij> lg gb> gh ab> hd gf dc fk",
            "23,46 ok> fb> bg in cb> kh gk ts ei dc> jo> jg gd> gf> ot> so nj> be kj",
            "23,46 bf ij> ei> jk kh> hg if> hc kp cg ni> dh> cd> bc gk> fe fj> gb> jn",
            "24,48 pk fa gf> fe> ij kn> ns cg> so ab qm> jf> op mj kf> jk> nq> fi ea bc",
            "24,48 gf> ch> nq hk> hg jf> to sn kp qr> ni> ej> cd bc fe> os pt> rn> fb dh>",
            "24,48 nj gc> gl> hg fe jk> in> kn nm> lk fg mr> kf> ol> af ch> ea> fi> ro lh",
            "25,50 ei> if> lp gc ol ch ae> hd lg> kl> cb dc gj ok sn> no ps lh hg jo ba>",
            "25,50 tp ps> nj> op hl st kn kf fg bg> mn pl lo gk sr> gh lk jk rm ko ns",
            "26,52 oj> kg fe> jk bf mj jg> sp ab os lk jn ko fj> on> nm nr ro> gc gl po> ea>"
    };

    /**
     * "a,b" by level number: at most a seconds gives 3 stars, at most b gives 2.
     */
    public static final HashMap<Integer, String> numberOfStars = ResourceManager.starsOf(levels);
}
