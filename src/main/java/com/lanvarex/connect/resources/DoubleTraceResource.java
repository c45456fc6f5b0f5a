/*
 * Lists the Double Trace levels as text, and builds their star-time map when the class is first
 * used, by passing the same array to ResourceManager.starsOf. ResourceManager.loadLevel reads this
 * array through levelsOf for GameType.DOUBLE_TRACE, so entry n-1 is level n for both the stars and
 * the board. Words in this list carry "=" or no marker and no ">", so every line can be traced
 * both ways: a red one twice, a brown one once.
 */
package com.lanvarex.connect.resources;

import java.util.HashMap;

/**
 * The Double Trace levels, level 1 first, in the form ResourceManager reads.
 */
public class DoubleTraceResource {

    /**
     * Level 1, "11,22 ch= gl= cg= cf", uses cells c, h, g, l and f, which become vertices 0 to 4.
     * "ch=" sets noOfAvailablePath[0][1] and [1][0] to 2, while "cf" sets [0][4] and [4][0] to 1.
     * The cells span columns 1 to 3 and rows 0 to 2, giving a 3 by 3 division of the game area.
     * Unlike a list with rising times, level 1 here allows 11 seconds and level 3 allows 9.
     */
    static final String[] levels = {
            "11,22 ch= gl= cg= cf",
            "10,20 lp hk= hl hg=",
            "9,18 hg lp= lh gf",
            "11,22 hl dh= dc hg= ch",
            "11,22 nj so= jf= sn jo",
            "10,20 nm if= in ji mq",
            "14,28 hl= fk= kj= fe kh= if",
            "13,26 gl po= ps= lo= pt lp",
            "13,26 bc= bg fb cd= fk= gk",
            "17,34 ts= so= sr= ro= ok= to= tp",
            "13,26 ch= dc cb hl= hd bf fk",
            "13,26 if gl gh fe= fg mi hd dg",
            "18,36 po= lh pk= pl lg= os= oj= lk=",
            "17,34 fe= oj fb= jg= jm= ji= fc jf",
            "18,36 jf if= im mn ni= ji nk= kj= kl=",
            "15,30 no ok lo ps kl kh= op kn os=",
            "14,28 qr mq lp so ps rs rm ol lh=",
            "16,32 kg lp= dc= ot gh hl gj jk dg lo",
            "21,42 be= dh bf= ea= bc fi= ef= cd ba= bg=",
            "16,32 cb= dc hd kf hk jk ch hg= fi ij",
            "21,42 cf= ch= be= jk gc= ei= cb fg cd= bf gj",
            "19,38 ea= os no ts= mn im oj to ji ie= tp=",
            "19,38 ef= rn eb= ji ea= ej ko jk nj ie os or",
            "19,38 ba hd eb ie= ji= gj cb= cg ch ae je dc",
            "20,40 if ko pk po kg= fg oj ot tp= ji kl= ts=",
            "22,44 ab= ae= hl lo fb kf= cf kj= oj fa= bc jf kh",
            "23,46 gh st= sn= lh= so jg ol sr= pt= lk ps op= kj",
            "26,52 nk= sp= ol= po= rn= pt= nm rq rs qn or= kg= lp=",
            "29,58 dc= mq= kh= kp ro= nk st= os= nm= qr= hd= qn mi= dg=",
            "24,48 gj kp= lg hd= lp kl hl kn nj hg= gk= ps ko= jk=",
            "24,48 ei dh= mq= lg= jg cb lk be dc gb= gd ko ij pl im=",
            "24,48 pk ej cb kl jn= lh jo ba jf= af dh= fe ae= cd= hc",
            "29,58 ei ns bf= bg= ab= ji= so ej= mn= ok= eb= op ea= im= in",
            "27,54 tp gf fk= st kl kn= ab= ko os ea= bg ni= eb= bf ie= pk",
            "27,54 ba= jk= mj ea= jf gf dh fe= kn fk bc= gd nm be= bg= fb",
            "31,62 kp= so= mr sr lk= nj= ok= on= pt= ps rq po= or= pl= oj= qm",
            "27,54 je= gl gj= cg ie jm nj mr ij= lp rq= ef ps rn fc qm= jf=",
            "24,48 qn fg eb= fe= kj nm mq bf= nk lk qr rn ol kf in ji no",
            "33,66 po nr= os= gk kn= kl kp no= in= ok nq= mi= rs= qr= ps= nm= ns=",
            "39,78 po= mj= pt= or= kp= kf= kn so= kl= ts= lh= lg= rn= ko= pl= rm= sr= ps=",
            "37,74 rm= sn= jm= nk= rs= sp= ae mn= ei mi= ab= mq= if ij= st= qr= nr= jn=",
            "32,64 gc ns= kf= bc ni be= lg= hg= gb lk cd ko ch oj= dh on je= lh= gk=",
            "33,66 jn= on kn= qm= ns= nm fc= nr= ea mj= os= ko fg af mi if rm= rq= fk",
            "34,68 gd pl os= nq= ot= sn= nk= kh kg ko gh= st= on= lo= op lk gf= hl sr=",
            "33,66 sp lo mi lg= lh= lk ts= nq= jn kn pt= ie pl= no nm ej op ni= nr= qr=",
            "32,64 hl= ch nr ko= rs gf kh= hg qr= qn= bc mn jk= fb hd= af fj sn mq= jm",
            "31,62 oj= rq= im ot ro ni ts= lo po mq= ok tp os on= rm pl sr jk= mn= nr",
            "37,74 lp= kh= jf in hc= pt= ae pk= nr on= sp ko= kl= kg= fa ej kj= gj= po nk= rs",
            "42,84 cg= dh= bc= gf= ko= be fk= fj gd= bf= kg= fi ab= ie gl= fc= ea= kj= kl= dc= gh=",
            "33,66 gj fb ab= cd= bc ko ji bg jf cg gd= eb ae mr= im= in= oj gk ie jk ej mq="
    };

    /**
     * "a,b" by level number: at most a seconds gives 3 stars, at most b gives 2.
     */
    public static final HashMap<Integer, String> numberOfStars = ResourceManager.starsOf(levels);
}
