/*
 * Lists the Double Trouble levels as text, and builds their star-time map when the class is first
 * used, through ResourceManager.starsOf. ResourceManager.loadLevel reads this array through
 * levelsOf for GameType.DOUBLE_TROUBLE, so entry n-1 is level n for both the stars and the board,
 * and any reordering moves both. Words here mix plain lines, arrowed ones (">") and red arrowed
 * ones ("=>"). So one level can hold two-way lines alongside lines that must be traced twice, in
 * one direction only.
 */
package com.lanvarex.connect.resources;

import java.util.HashMap;

/**
 * The Double Trouble levels, level 1 first, in the form ResourceManager reads.
 */
public class DoubleTroubleResource {

    /**
     * Level 1, "9,18 cf hd ch dc=>", uses cells c, f, h and d, which become vertices 0 to 3.
     * "dc=>" is red and arrowed: it sets noOfAvailablePath[3][0] to 2 and [0][3] to 0, so the line
     * takes two traces, both from d to c. "cf" sets [0][1] and [1][0] to 1. The cells span columns
     * 1 to 3 and rows 0 to 1, so the game area is cut 3 by 2.
     */
    static final String[] levels = {
            "9,18 cf hd ch dc=>",
            "9,18 be cf bc> fb=>",
            "9,18 nm> qn=> nr mq>",
            "10,20 kf> kp lg fg gk=>",
            "11,22 ji> lk=> ol ko=> oj",
            "10,20 gb fa> fg> bf=> cb",
            "12,24 dg gb eb ae=> ba=> ei",
            "11,22 gk hc=> dh> cg lh> cd>",
            "11,22 kn pk> sp sr ns=> rq>",
            "12,24 ot ro=> nm qr tp mq> on>",
            "12,24 gc jf lh gl> gj> hg fg=>",
            "14,28 sp> pk=> hl kl ts kh> pt> lp=>",
            "13,26 hl lk> lp pk> gc hg cb kh=>",
            "14,28 lo so st=> pl> or tp=> ps> rs",
            "14,28 cd lp hl> gb dh=> bc> pt gd hg",
            "14,28 hg cg bc lh> cd> ba dh> gb=> hc>",
            "15,30 af> ea> ei ef je=> fj=> jk> ko ij",
            "15,30 tp=> gc lg> pl cf rs> st> ps or so",
            "15,30 gf=> fb> bc dc hl> lg ch fc cg hd>",
            "17,34 ni> no> op=> sn pt=> ij sr ts=> qn> rq",
            "16,32 st rs> to=> kp> oj> ok pl mr lk> jm pt>",
            "21,42 rs=> pk oj=> hc> jn=> tp cg to=> nr=> kh st=>",
            "18,36 no=> hl=> mn sn os> ts oj jm ot kh lk> lo",
            "18,36 ea gj> hl=> cd dg> gh ab bc> gb lg=> be> dh>",
            "17,34 af> gc cb=> hc lh> ba> fg kp bf tp pl fk",
            "20,40 no> fk op=> os lh> sn lo pl=> gf kn dh gd> hg=>",
            "19,38 qr rm ro gc=> op lg> sr mq> pl> dc ch=> hd hg",
            "19,38 qr> ko ni=> cg jn dg im mq hk on> gh=> hd ij",
            "20,40 hk fb=> jf ba ej> cd> bc=> cf qm> mi ie ae dh> eb",
            "19,38 kl dh> ko ji> nj hk qn> fk kg jf oj=> gd jk lo",
            "20,40 pl> ts gf> hg mj sr jn rm no> ot=> lh> lo tp gl> jg>",
            "21,42 in sn=> lo ji fj no> dc> cf dh os=> kf> gd nk> hl> fg",
            "23,46 lp cf hl=> fe=> lo cb> ba> kh> gc> dh> ej=> jg=> gd af ok>",
            "25,50 sp=> so=> pt> ns lo po qr nq gl kl nr ts ok=> on=> kn rs=>",
            "22,44 fa=> gf fi bf> cf> ef ae kg=> nk ij fk hc ab gl lh> jn",
            "23,46 im fg=> fe> jf=> hd> mj nj ab> cb ch ea> ji bg bf gj> gc=>",
            "22,44 nk ro> jn> kp> ej fb cf> no in> ei> ok=> kf> sr hc ps kh> be",
            "31,62 on=> jk=> fk=> pt> ko=> po oj=> nq=> to ji nj jf=> kp=> mj=> qm=> ts sn",
            "23,46 ts oj> jn=> ot qm nq lo> nm rs gl> ij qr> ok> mi mj> jg> so=>",
            "26,52 pk=> gd> lp> bg ts=> if sp=> kj> ko> be> ea pt=> ab hl> dh fb on ni",
            "27,54 op in nj> rn im fj=> pk je> ns> ef no> af mr=> ji=> qm=> mn> sr rq=>",
            "25,50 mi nr> rs pt rm=> mq st kg> lp to=> pk> kj> ie jm or> qr gl ok> mn>",
            "27,54 kg be=> hd im lh> kl=> lp=> fe mj dc> ch pk=> gb ab> jf ei ej ea hk",
            "26,52 be=> ej jk fb po> hg fc> ef> rm> fg hk gd cd dh=> cb or gc kf=> kp",
            "29,58 hl pt> op> sp=> ro ts kn=> bg=> pk=> gd lg nq nr=> dh on gk> rs> gf fb ko>",
            "27,54 in> ch=> ab lg hd=> dc=> ji> kl gf nr fb> mn be ea ei> fk bc nj> cf im>",
            "26,52 on=> bg ae> mi ej cb> gl to mr> jn> kl nk pt ef> ro> lp> nm=> lo> ie> fa",
            "29,58 pt> fi> kl cd jk ab gb=> hk im mn dh qm jg=> mj=> nq> lp> to oj fa bf=> bc>",
            "28,56 kf> fg=> hk nq fa gk dh> qm os> sr ko> ij=> bf rn> jn> kj mi=> nk gb jf jm>",
            "30,60 fg=> jm ij> ea dc fi cg gj hc kn> nj=> cf=> jf> kp pl> af> mn> lh hd> gh fe jk=>"
    };

    /**
     * "a,b" by level number: at most a seconds gives 3 stars, at most b gives 2.
     */
    public static final HashMap<Integer, String> numberOfStars = ResourceManager.starsOf(levels);
}
