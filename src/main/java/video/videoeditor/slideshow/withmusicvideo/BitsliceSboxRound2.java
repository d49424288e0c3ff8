/*
 * Runs one fixed, branch-free Boolean circuit over the integer fields of a shared CipherState,
 * using only AND, AND-NOT, OR and XOR, so each bit position is computed on its own, with no
 * carries between lanes. The constructor keeps the state object, and process then reads and
 * overwrites its fields in one long sequence. Many fields serve as scratch registers, while others
 * take a finished result folded in by XOR. Later steps read values that earlier steps have just
 * replaced, so the order of the statements is part of the computation. The fields left behind are
 * what the next user of the same CipherState reads.
 */
package video.videoeditor.slideshow.withmusicvideo;

/**
 * Has no data of its own besides the CipherState reference, so every result of a call lives in
 * that object, and any other code holding the same state sees these writes.
 */
final class BitsliceSboxRound2 implements BlockTransform {
    /**
     * State context
     */
    private final CipherState state;

    /**
     * Create the object with the given cipher state
     */
    BitsliceSboxRound2(CipherState s) {
        // Keeps the reference instead of copying fields, which is what lets process write its
        // outputs straight into the caller's state; a null argument only fails later, when process
        // first reads a field through it.
        state = s;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void process(byte[] src, byte[] dst) {
        // Each field is an int or a long, since Java allows ~ only on integral types and the
        // results are stored back without casts; each bit lane runs its own copy of the circuit.
        // These first three steps give x1 = x4 ^ (x3 & ~(x2 ^ x1)); for four-bit lanes x2=1100,
        // x1=1010, x3=1111, x4=0000 that is 0110, then 1001, then 1001.
        state.x1 = state.x2 ^ state.x1;
        state.x1 = state.x3 & ~state.x1;
        state.x1 = state.x4 ^ state.x1;
        // x5 absorbs the new x1 by XOR and then drives the group that follows: most temporaries up
        // to x27 are an AND, OR or AND-NOT of x5 with x6, x7 or x9, so a change here changes them
        // all.
        state.x5 = state.x1 ^ state.x5;
        // x1 and x4 are reused as scratch from here on; x1 keeps this value until it is
        // XOR-combined again much further down, where this x6 | x5 result is what it contributes.
        state.x1 = state.x6 | state.x5;
        state.x4 = state.x7 | state.x5;
        // This x5 & x7 value is short-lived: it feeds x8 and the new x4 a few steps below, then x2
        // is replaced by x5 & x6.
        state.x2 = state.x5 & state.x7;
        state.x8 = state.x9 & state.x2;
        state.x10 = state.x7 ^ state.x5;
        // With the next step, x11 = x4 ^ (x9 & ~x10); x4 here is still x7 | x5 from above.
        state.x11 = state.x9 & ~state.x10;
        state.x11 = state.x4 ^ state.x11;
        // Together these give x12 = x10 ^ (x9 & x10), which is x10 with the bits of x9 cleared:
        // x10=1010, x9=0110 gives 0010, then 1010 ^ 0010 = 1000, the same as 1010 & ~0110.
        state.x12 = state.x9 & state.x10;
        state.x12 = state.x10 ^ state.x12;
        state.x13 = state.x9 & ~state.x10;
        state.x14 = state.x10 ^ state.x9;
        state.x15 = state.x9 & ~state.x5;
        state.x16 = state.x9 & state.x5;
        state.x16 = state.x4 ^ state.x16;
        // x4 is replaced only after x11 and x16 have read its old value x7 | x5; moving this step
        // earlier would change both of them.
        state.x4 = state.x9 & state.x5;
        state.x4 = state.x2 ^ state.x4;
        state.x2 = state.x5 & state.x6;
        state.x17 = state.x7 & ~state.x5;
        state.x18 = state.x9 & ~state.x17;
        state.x19 = state.x17 | state.x5;
        state.x20 = state.x9 & state.x19;
        state.x20 = state.x17 ^ state.x20;
        // x21 is read before anything in this method writes it, so the value it held when process
        // was called is folded in here; x25 below works the same way, as do many fields later,
        // which makes each call depend on the state left by earlier code.
        state.x21 = state.x19 ^ state.x21;
        state.x19 = state.x9 & state.x19;
        state.x19 = state.x10 ^ state.x19;
        // x17 is overwritten only after x18 and x19 have read the x7 & ~x5 value it held.
        state.x17 = state.x9 & ~state.x17;
        // x10 can be reused now because x11, x12, x13, x14 and the second x19 have already
        // consumed its x7 ^ x5 value.
        state.x10 = state.x9 & state.x5;
        state.x10 = state.x7 ^ state.x10;
        state.x22 = state.x9 & ~state.x5;
        state.x23 = state.x5 & ~state.x7;
        // Since x23 = x5 & ~x7, this leaves x24 = x5 & x7: for x5=1100, x7=1010, x23 is 0100 and
        // x24 is 1000.
        state.x24 = state.x5 & ~state.x23;
        state.x18 = state.x24 ^ state.x18;
        state.x25 = state.x24 ^ state.x25;
        state.x24 = state.x9 & ~state.x23;
        state.x24 = state.x23 ^ state.x24;
        state.x22 = state.x23 ^ state.x22;
        state.x26 = state.x9 & ~state.x23;
        state.x26 = state.x5 ^ state.x26;
        state.x27 = state.x23 ^ state.x9;
        // A second group starts here, keyed on x28; x29 and x33, read in this group, still hold
        // their incoming values, because they are replaced only near the end of the method.
        state.x28 = state.x29 ^ state.x28;
        state.x30 = state.x28 & state.x31;
        state.x30 = state.x32 ^ state.x30;
        // After the next step, x30 = x34 ^ (x33 & ~(x32 ^ (x28 & x31))): lanes where x33 is 0 take
        // x34 unchanged, and the other lanes take x34 flipped by the inner term.
        state.x30 = state.x33 & ~state.x30;
        state.x30 = state.x34 ^ state.x30;
        // The finished value is XOR-folded into x35 and then x35 into x36; x36 is one of the two
        // operands of the five-way split made later from x67.
        state.x35 = state.x30 ^ state.x35;
        state.x36 = state.x35 ^ state.x36;
        state.x37 = state.x28 ^ state.x37;
        state.x37 = state.x33 & ~state.x37;
        state.x37 = state.x38 ^ state.x37;
        // x39 still has its value from before the call here, since it is replaced only after the
        // x153 block.
        state.x37 = state.x37 & ~state.x39;
        state.x40 = state.x28 ^ state.x40;
        state.x41 = state.x40 ^ state.x41;
        state.x37 = state.x41 ^ state.x37;
        // x42 becomes a lane mask for later steps: in patterns such as x42 & ~t, lanes where x42
        // is 0 come out 0 whatever t is, so x42 must be final before those steps run.
        state.x42 = state.x37 ^ state.x42;
        // x44 read here is the incoming value; a new x44 is produced only after the x87 group, so
        // the later x44 masks see a different value than this one.
        state.x43 = state.x43 & ~state.x44;
        state.x45 = state.x43 ^ state.x45;
        state.x46 = state.x45 ^ state.x46;
        state.x46 = state.x47 & ~state.x46;
        state.x46 = state.x48 ^ state.x46;
        // x49 is the selector for the long group below: every x49 & y or x49 & ~y step can be
        // nonzero only in lanes where x49 is 1, so x49 must not change until that group is done.
        state.x49 = state.x46 ^ state.x49;
        // x46 is reused as x50 ^ x49 only after its previous value has gone into x49 on the line
        // above.
        state.x46 = state.x50 ^ state.x49;
        state.x51 = state.x49 & ~state.x51;
        state.x52 = state.x49 & state.x52;
        state.x52 = state.x53 ^ state.x52;
        // x54 works as a second mask nested inside x49; with the steps before it, x52 = x54 &
        // ~(x53 ^ (x49 & x52)).
        state.x52 = state.x54 & ~state.x52;
        state.x53 = state.x49 & ~state.x55;
        state.x53 = state.x56 ^ state.x53;
        state.x53 = state.x54 & state.x53;
        state.x56 = state.x49 & state.x57;
        state.x56 = state.x58 ^ state.x56;
        state.x59 = state.x49 & state.x59;
        state.x59 = state.x54 & state.x59;
        state.x59 = state.x51 ^ state.x59;
        // OR with x60 forces a 1 in every lane where x60 is 1, so those lanes of x59 no longer
        // depend on the selection above; x60 here is still its incoming value.
        state.x59 = state.x60 | state.x59;
        state.x61 = state.x49 & state.x61;
        state.x61 = state.x62 ^ state.x61;
        state.x63 = state.x49 & state.x63;
        state.x63 = state.x54 & ~state.x63;
        state.x64 = state.x49 & ~state.x64;
        state.x64 = state.x50 ^ state.x64;
        state.x64 = state.x54 & ~state.x64;
        state.x64 = state.x61 ^ state.x64;
        state.x64 = state.x60 | state.x64;
        state.x65 = state.x49 & ~state.x65;
        state.x65 = state.x66 ^ state.x65;
        state.x52 = state.x65 ^ state.x52;
        state.x64 = state.x52 ^ state.x64;
        // x67 is finished here and is used as a selector both just below and in the x130 group
        // further down.
        state.x67 = state.x64 ^ state.x67;
        // Clears from x67 the lanes set in x2, which at this point is x5 & x6.
        state.x2 = state.x67 & ~state.x2;
        // Splits the lanes by x67 and x36: for x67=1100 and x36=1010 this gives x64=0100,
        // x52=1110, x65=0100, x66=1000 and x61=0010, and these region masks are what the x130
        // group combines later.
        state.x64 = state.x67 & ~state.x36;
        state.x52 = state.x36 | state.x67;
        state.x65 = state.x52 & ~state.x36;
        state.x66 = state.x67 & state.x36;
        state.x61 = state.x36 & ~state.x67;
        state.x68 = state.x49 & state.x68;
        state.x68 = state.x69 ^ state.x68;
        // x53 collects the selection on x68 and is then pushed to 1 wherever x60 is 1.
        state.x53 = state.x68 ^ state.x53;
        state.x53 = state.x60 | state.x53;
        state.x70 = state.x49 & ~state.x70;
        state.x70 = state.x71 ^ state.x70;
        state.x70 = state.x54 & state.x70;
        state.x70 = state.x56 ^ state.x70;
        state.x53 = state.x70 ^ state.x53;
        // x72 becomes a mask for the x123 group; the next step keeps x72 only where the x25 built
        // earlier is 0.
        state.x72 = state.x53 ^ state.x72;
        state.x25 = state.x72 & ~state.x25;
        state.x73 = state.x49 & state.x73;
        state.x73 = state.x74 ^ state.x73;
        state.x73 = state.x54 & state.x73;
        state.x73 = state.x46 ^ state.x73;
        state.x75 = state.x49 & ~state.x75;
        state.x75 = state.x76 ^ state.x75;
        state.x77 = state.x49 & ~state.x77;
        state.x77 = state.x78 ^ state.x77;
        state.x77 = state.x54 & ~state.x77;
        state.x77 = state.x75 ^ state.x77;
        state.x77 = state.x77 & ~state.x60;
        state.x77 = state.x73 ^ state.x77;
        // x79 is finished here and used as an OR mask in the x84 group; x77 keeps x79 | x80 until
        // it is XOR-combined with x21 much later.
        state.x79 = state.x77 ^ state.x79;
        state.x77 = state.x79 | state.x80;
        state.x81 = state.x81 & ~state.x49;
        state.x81 = state.x62 ^ state.x81;
        state.x63 = state.x81 ^ state.x63;
        state.x59 = state.x63 ^ state.x59;
        // x82 stays unused until the x131 group, where x82 & ~x131 reads it.
        state.x82 = state.x59 ^ state.x82;
        // Clears x43's lanes from x83; x43 is still the value masked by the old x44 above.
        state.x83 = state.x83 & ~state.x43;
        state.x83 = state.x84 & ~state.x83;
        state.x83 = state.x85 ^ state.x83;
        state.x86 = state.x83 ^ state.x86;
        // x87 is the main selector from here until it is itself replaced after the x84 group;
        // every x87 & y, x87 & ~y and y | x87 step in between reads this value.
        state.x87 = state.x86 ^ state.x87;
        state.x86 = state.x87 & ~state.x88;
        state.x86 = state.x89 ^ state.x86;
        // The order matters: x83 takes x86 & ~x90 before the next step overwrites x86 with x90 |
        // x86; for x86=0110 and x90=0011 that gives x83=0100 and x86=0111.
        state.x83 = state.x86 & ~state.x90;
        state.x86 = state.x90 | state.x86;
        state.x85 = state.x91 ^ state.x87;
        state.x59 = state.x85 & ~state.x90;
        state.x92 = state.x85 ^ state.x92;
        state.x63 = state.x93 ^ state.x87;
        state.x63 = state.x63 & ~state.x90;
        // x3 is never reassigned in this method, so each x87 & x3 and x87 & ~x3 step reads the
        // same value it had on entry.
        state.x81 = state.x87 & state.x3;
        state.x81 = state.x89 ^ state.x81;
        state.x94 = state.x94 | state.x87;
        state.x94 = state.x95 ^ state.x94;
        state.x96 = state.x87 | state.x96;
        state.x96 = state.x97 ^ state.x96;
        // OR with x98 sets every lane where x98 is 1; x98 is used this way many times and is not
        // written in this method.
        state.x96 = state.x98 | state.x96;
        state.x97 = state.x99 ^ state.x87;
        // x97 is first x99 ^ x87, folded into x100, then replaced with x91 ^ (x87 & ~x3) on the
        // following lines.
        state.x100 = state.x97 ^ state.x100;
        state.x97 = state.x87 & ~state.x3;
        state.x97 = state.x91 ^ state.x97;
        state.x101 = state.x101 | state.x87;
        state.x101 = state.x102 ^ state.x101;
        state.x95 = state.x103 | state.x87;
        state.x95 = state.x98 | state.x95;
        // x62's earlier value was consumed when x81 was built above, so it can now hold x87 & x89,
        // which x73 and the later x99 chain read.
        state.x62 = state.x87 & state.x89;
        state.x73 = state.x62 & ~state.x90;
        state.x75 = state.x87 & state.x104;
        state.x75 = state.x104 ^ state.x75;
        state.x59 = state.x75 ^ state.x59;
        // x105 is read here as an operand; it is overwritten only further down, once x90 & ~x99 is
        // available.
        state.x75 = state.x87 & ~state.x105;
        state.x75 = state.x89 ^ state.x75;
        state.x83 = state.x75 ^ state.x83;
        state.x83 = state.x106 | state.x83;
        state.x107 = state.x87 & state.x107;
        state.x107 = state.x108 ^ state.x107;
        // This chain builds x75 = x100 ^ (x112 & ~(x111 ^ ((x110 ^ (x109 & ~x87)) & ~x98))) and
        // XORs it into x113, which later masks whole selections in the x84 and x180 groups.
        state.x75 = state.x109 & ~state.x87;
        state.x75 = state.x110 ^ state.x75;
        state.x75 = state.x75 & ~state.x98;
        state.x75 = state.x111 ^ state.x75;
        state.x75 = state.x112 & ~state.x75;
        state.x75 = state.x100 ^ state.x75;
        state.x113 = state.x75 ^ state.x113;

        // x75 is reused as x87 & x104 & ~x90, which is later XOR-combined with x81 and fed into
        // the x105 chain.
        state.x75 = state.x87 & state.x104;
        state.x75 = state.x75 & ~state.x90;

        // The x100 chain alternates XOR and masking by x90, x106 and x114; the final OR with x114
        // sets every lane where x114 is 1.
        state.x100 = state.x87 & ~state.x104;
        state.x100 = state.x89 ^ state.x100;
        state.x100 = state.x100 & ~state.x90;
        state.x100 = state.x97 ^ state.x100;
        state.x100 = state.x100 & ~state.x106;
        state.x100 = state.x81 ^ state.x100;
        state.x100 = state.x114 | state.x100;

        state.x81 = state.x87 & state.x108;
        state.x95 = state.x81 ^ state.x95;
        state.x95 = state.x112 & state.x95;

        // x81 becomes x115 ^ (x87 & ~x3) and x97 is x90 | x81; both are read again by the x93 and
        // x85 chains.
        state.x81 = state.x87 & ~state.x3;
        state.x81 = state.x115 ^ state.x81;
        state.x97 = state.x90 | state.x81;

        // Adds x81 into the x75 value above before x75 is consumed by the x105 chain.
        state.x75 = state.x81 ^ state.x75;
        state.x116 = state.x116 | state.x87;
        state.x116 = state.x117 ^ state.x116;
        state.x116 = state.x116 & ~state.x98;
        state.x116 = state.x94 ^ state.x116;

        state.x94 = state.x87 & state.x3;
        state.x94 = state.x115 ^ state.x94;
        // x63 combines the x94 term with the x90-masked x63 built earlier, masked by x106, then
        // forced to 1 wherever x114 is 1.
        state.x63 = state.x94 ^ state.x63;
        state.x63 = state.x106 | state.x63;
        state.x63 = state.x59 ^ state.x63;
        state.x63 = state.x63 | state.x114;

        state.x59 = state.x87 & state.x91;
        state.x59 = state.x115 ^ state.x59;
        state.x118 = state.x87 & state.x118;
        state.x118 = state.x119 ^ state.x118;
        state.x96 = state.x118 ^ state.x96;
        // x118 is replaced only after its previous value has gone into x96; the new value is
        // XOR-folded into x120 and x73.
        state.x118 = state.x87 & ~state.x115;
        state.x118 = state.x91 ^ state.x118;
        state.x120 = state.x118 ^ state.x120;
        state.x73 = state.x118 ^ state.x73;

        state.x73 = state.x73 & ~state.x106;

        // x99 is read as an input here and then rebuilt through x98, x101, x112 and x96 before
        // being folded into x121.
        state.x99 = state.x99 | state.x87;
        state.x99 = state.x119 ^ state.x99;
        state.x99 = state.x98 | state.x99;
        state.x99 = state.x101 ^ state.x99;
        state.x99 = state.x112 & state.x99;
        state.x99 = state.x96 ^ state.x99;
        state.x121 = state.x99 ^ state.x121;

        state.x99 = state.x87 & state.x104;
        state.x99 = state.x105 ^ state.x99;
        // x105 must take x90 & ~x99 before the later step replaces x99 with x90 | x99; swapping
        // the two would use the wrong x99.
        state.x105 = state.x90 & ~state.x99;

        state.x105 = state.x118 ^ state.x105;
        state.x105 = state.x105 & ~state.x106;
        state.x105 = state.x75 ^ state.x105;
        state.x105 = state.x114 | state.x105;

        state.x99 = state.x90 | state.x99;
        state.x99 = state.x62 ^ state.x99;
        state.x99 = state.x106 | state.x99;
        state.x99 = state.x120 ^ state.x99;
        state.x99 = state.x99 & ~state.x114;
        // x120 is free for reuse because its previous value has already gone into x99 on the line
        // above.
        state.x120 = state.x87 & ~state.x88;
        state.x120 = state.x90 | state.x120;
        state.x120 = state.x59 ^ state.x120;
        state.x83 = state.x120 ^ state.x83;
        state.x100 = state.x83 ^ state.x100;
        // x122 is finished here and, with x80 and x7, drives the small group below; x7 is not
        // written anywhere in this method.
        state.x122 = state.x100 ^ state.x122;

        state.x100 = state.x122 ^ state.x80;
        state.x83 = state.x100 & ~state.x7;
        // x120 and x62 both get x80 & ~x122, and x75 becomes x122 ^ (x80 & x122), which is x122 &
        // ~x80: for x80=1100, x122=1010 that is 0100, 0100 and 0010.
        state.x120 = state.x80 & ~state.x122;
        state.x59 = state.x120 & state.x7;

        state.x62 = state.x80 & ~state.x122;
        state.x75 = state.x80 & state.x122;
        state.x75 = state.x122 ^ state.x75;
        state.x83 = state.x75 ^ state.x83;
        // x83 keeps only the lanes where x42 is 1 and the XOR of x75 and x100 & ~x7 is 0.
        state.x83 = state.x42 & ~state.x83;
        // x109 is read once more before being replaced; its incoming value has already been used
        // in the x75 chain above.
        state.x109 = state.x87 & ~state.x109;
        state.x109 = state.x108 ^ state.x109;
        state.x109 = state.x98 | state.x109;
        state.x109 = state.x107 ^ state.x109;
        state.x109 = state.x112 & ~state.x109;
        state.x109 = state.x116 ^ state.x109;
        // x123 is the selector for the group that follows, combining it with the x5-derived
        // temporaries x4, x8, x11 to x24 and masking the results with x72 and x42.
        state.x123 = state.x109 ^ state.x123;

        // Builds x4 = x72 & ~(x11 ^ (x4 & x123)), where x4 is still the value made from x9 & x5
        // and x2 at the start.
        state.x4 = state.x4 & state.x123;
        state.x4 = state.x11 ^ state.x4;
        state.x4 = state.x72 & ~state.x4;
        state.x17 = state.x123 | state.x17;
        state.x17 = state.x11 ^ state.x17;
        state.x25 = state.x17 ^ state.x25;
        // x15 here is still x9 & ~x5 from the first group.
        state.x15 = state.x15 & ~state.x123;

        state.x15 = state.x21 ^ state.x15;
        state.x15 = state.x72 & state.x15;
        state.x17 = state.x18 & state.x123;
        state.x17 = state.x13 ^ state.x17;
        state.x4 = state.x17 ^ state.x4;
        state.x4 = state.x42 & ~state.x4;
        state.x4 = state.x25 ^ state.x4;
        // x182 is finished here and later masks most steps of the x29 group.
        state.x182 = state.x4 ^ state.x182;

        // x4 is reused after its previous value went into x182 on the line above.
        state.x4 = state.x123 & state.x21;
        state.x4 = state.x7 ^ state.x4;
        state.x27 = state.x123 & ~state.x27;
        state.x27 = state.x124 ^ state.x27;
        state.x27 = state.x72 & ~state.x27;
        state.x23 = state.x23 & state.x123;
        state.x23 = state.x20 ^ state.x23;
        state.x23 = state.x72 & ~state.x23;
        state.x23 = state.x4 ^ state.x23;
        state.x4 = state.x22 & state.x123;
        state.x4 = state.x24 ^ state.x4;
        state.x4 = state.x72 & state.x4;
        state.x24 = state.x123 | state.x7;
        state.x24 = state.x14 ^ state.x24;
        state.x20 = state.x123 & ~state.x14;
        state.x20 = state.x10 ^ state.x20;
        state.x20 = state.x72 & state.x20;
        state.x20 = state.x24 ^ state.x20;
        state.x26 = state.x26 & ~state.x123;
        state.x26 = state.x21 ^ state.x26;
        state.x18 = state.x123 & ~state.x18;
        state.x18 = state.x7 ^ state.x18;
        state.x27 = state.x18 ^ state.x27;
        state.x27 = state.x42 & ~state.x27;
        state.x27 = state.x20 ^ state.x27;
        // x27 is finished by XOR with x112 and is then split against x137 and x166 further down.
        state.x27 = state.x27 ^ state.x112;
        state.x16 = state.x123 & ~state.x16;
        state.x16 = state.x14 ^ state.x16;
        state.x15 = state.x16 ^ state.x15;
        state.x8 = state.x8 & state.x123;
        state.x8 = state.x12 ^ state.x8;
        state.x4 = state.x8 ^ state.x4;
        state.x4 = state.x42 & ~state.x4;
        state.x4 = state.x23 ^ state.x4;
        // x125 takes the XOR of the assembled x4 and its own prior value.
        state.x125 = state.x4 ^ state.x125;
        state.x22 = state.x22 & state.x123;
        state.x22 = state.x19 ^ state.x22;
        state.x22 = state.x72 & ~state.x22;
        state.x22 = state.x26 ^ state.x22;
        state.x22 = state.x42 & state.x22;
        state.x22 = state.x15 ^ state.x22;
        // x60 is replaced here: the OR with x60 above used the old value, while later steps such
        // as those in the x49 and x54 groups use this one.
        state.x60 = state.x22 ^ state.x60;

        // x102 is read, then rebuilt as (x103 ^ (x87 & ~x102)) & ~x98.
        state.x102 = state.x87 & ~state.x102;
        state.x102 = state.x103 ^ state.x102;
        state.x102 = state.x102 & ~state.x98;

        state.x103 = state.x87 & ~state.x104;
        state.x103 = state.x115 ^ state.x103;
        state.x103 = state.x103 & state.x90;
        state.x103 = state.x85 ^ state.x103;

        state.x85 = state.x87 & ~state.x3;
        state.x85 = state.x93 ^ state.x85;
        state.x97 = state.x85 ^ state.x97;
        state.x73 = state.x97 ^ state.x73;
        state.x99 = state.x73 ^ state.x99;
        // x44 is replaced here, so the AND with x44 in the x84 group reads this value and not the
        // one that masked x43 earlier.
        state.x44 = state.x99 ^ state.x44;

        state.x93 = state.x87 & state.x93;
        state.x93 = state.x104 ^ state.x93;
        state.x93 = state.x90 | state.x93;
        state.x93 = state.x81 ^ state.x93;
        state.x93 = state.x93 & ~state.x106;
        state.x93 = state.x103 ^ state.x93;
        state.x105 = state.x93 ^ state.x105;
        // x126 is finished here; x105 and x93 are reused as x126 | x127 and x128 & ~x126.
        state.x126 = state.x105 ^ state.x126;

        state.x105 = state.x126 | state.x127;
        state.x93 = state.x128 & ~state.x126;

        state.x88 = state.x87 & ~state.x88;
        state.x88 = state.x129 ^ state.x88;
        state.x86 = state.x88 ^ state.x86;
        state.x86 = state.x106 | state.x86;
        state.x86 = state.x92 ^ state.x86;
        state.x63 = state.x86 ^ state.x63;
        // x130 is the selector for the next block, which combines it with the x67 and x36 region
        // masks and with x5 and x6.
        state.x130 = state.x63 ^ state.x130;

        // x130 & x67 is recomputed into x86, x88, x12 and x24 instead of shared, because each copy
        // is changed differently afterwards.
        state.x63 = state.x130 & ~state.x67;
        state.x86 = state.x130 & state.x67;
        state.x86 = state.x36 ^ state.x86;
        state.x92 = state.x130 & state.x66;
        state.x88 = state.x130 & state.x67;
        state.x88 = state.x52 ^ state.x88;
        // x129 is overwritten here; its incoming value was read earlier when x88 was built from
        // x87 & ~x88.
        state.x129 = state.x5 & ~state.x130;
        state.x103 = state.x130 & ~state.x6;
        state.x81 = state.x130 & state.x61;
        state.x81 = state.x66 ^ state.x81;
        state.x99 = state.x130 & ~state.x67;
        state.x99 = state.x66 ^ state.x99;
        state.x73 = state.x130 & ~state.x36;
        state.x73 = state.x52 ^ state.x73;
        state.x97 = state.x65 ^ state.x130;
        // For x130=1100 and x5=1010 these give x85=1110, x115=0100, x26=1000 and x19=0010.
        state.x85 = state.x130 | state.x5;
        state.x115 = state.x85 & ~state.x5;
        state.x22 = state.x6 | state.x85;
        state.x15 = state.x85 & ~state.x6;
        state.x26 = state.x130 & state.x5;
        state.x19 = state.x5 & ~state.x26;
        state.x4 = state.x19 & ~state.x6;
        state.x23 = state.x6 | state.x19;

        state.x8 = state.x52 ^ state.x130;
        state.x12 = state.x130 & state.x67;
        state.x16 = state.x130 ^ state.x5;
        state.x14 = state.x130 & ~state.x66;
        state.x14 = state.x67 ^ state.x14;
        state.x65 = state.x130 & ~state.x65;
        state.x65 = state.x36 ^ state.x65;
        state.x20 = state.x130 & state.x61;
        state.x20 = state.x67 ^ state.x20;
        state.x18 = state.x130 & ~state.x5;
        state.x18 = state.x18 & ~state.x6;
        state.x21 = state.x130 & state.x64;
        state.x21 = state.x66 ^ state.x21;
        state.x24 = state.x130 & state.x67;
        state.x24 = state.x66 ^ state.x24;

        // x66 is reused after its role as a region mask ended on the step that built x24.
        state.x66 = state.x87 & ~state.x104;
        state.x66 = state.x111 ^ state.x66;
        state.x102 = state.x66 ^ state.x102;
        state.x95 = state.x102 ^ state.x95;
        // x131 is the selector for the block below; masking by x132 clears lanes and masking by
        // x133 keeps lanes.
        state.x131 = state.x95 ^ state.x131;
        state.x95 = state.x131 & ~state.x67;
        state.x95 = state.x86 ^ state.x95;
        state.x20 = state.x20 & ~state.x131;
        state.x20 = state.x8 ^ state.x20;
        state.x8 = state.x92 & ~state.x131;
        state.x8 = state.x36 ^ state.x8;
        state.x8 = state.x8 & ~state.x132;
        state.x21 = state.x21 & ~state.x131;
        state.x21 = state.x12 ^ state.x21;
        state.x52 = state.x52 | state.x131;
        state.x52 = state.x88 ^ state.x52;
        state.x52 = state.x52 & ~state.x132;
        state.x88 = state.x24 & ~state.x131;
        state.x88 = state.x61 ^ state.x88;
        state.x88 = state.x88 & ~state.x132;
        state.x61 = state.x64 & ~state.x131;
        state.x61 = state.x24 ^ state.x61;
        state.x61 = state.x61 & ~state.x132;
        state.x61 = state.x21 ^ state.x61;
        state.x61 = state.x133 & ~state.x61;
        state.x21 = state.x131 & ~state.x67;
        state.x21 = state.x64 ^ state.x21;
        state.x64 = state.x81 & ~state.x131;
        state.x64 = state.x65 ^ state.x64;
        state.x88 = state.x64 ^ state.x88;
        state.x88 = state.x133 & ~state.x88;
        state.x64 = state.x82 & ~state.x131;
        state.x65 = state.x131 | state.x97;
        state.x65 = state.x65 & ~state.x132;
        state.x73 = state.x73 | state.x131;
        state.x73 = state.x99 ^ state.x73;
        state.x73 = state.x132 | state.x73;
        state.x73 = state.x95 ^ state.x73;
        state.x61 = state.x73 ^ state.x61;
        // x134 takes the XOR of the x73 and x61 results; x61 is then reused for a new selection.
        state.x134 = state.x61 ^ state.x134;

        state.x61 = state.x131 & state.x63;
        state.x61 = state.x61 & ~state.x132;
        state.x61 = state.x21 ^ state.x61;
        state.x61 = state.x133 & ~state.x61;

        state.x21 = state.x14 & ~state.x131;
        state.x21 = state.x86 ^ state.x21;
        state.x65 = state.x21 ^ state.x65;
        state.x88 = state.x65 ^ state.x88;
        // x135 is finished here and later forms the region masks of the x39 and x106 splits.
        state.x135 = state.x88 ^ state.x135;

        state.x92 = state.x131 & ~state.x92;
        state.x92 = state.x14 ^ state.x92;
        state.x8 = state.x92 ^ state.x8;
        state.x97 = state.x131 & ~state.x97;
        state.x97 = state.x86 ^ state.x97;
        state.x52 = state.x97 ^ state.x52;
        state.x52 = state.x133 & ~state.x52;
        state.x52 = state.x8 ^ state.x52;
        // x136 is finished here and is split against x57 and x54 further down.
        state.x136 = state.x52 ^ state.x136;

        state.x63 = state.x131 & state.x63;
        state.x63 = state.x81 ^ state.x63;
        state.x63 = state.x132 | state.x63;
        state.x63 = state.x20 ^ state.x63;
        state.x61 = state.x63 ^ state.x61;
        // x137 is finished here and is split against x27 on the following lines.
        state.x137 = state.x61 ^ state.x137;

        // For x27=1100 and x137=1010 these give x61=1110, x63=0110, x20=0100, x81=1110, x52=0010,
        // x8=1000 and x97=1000; the x166 block selects among them later.
        state.x61 = state.x27 | state.x137;
        state.x63 = state.x27 ^ state.x137;
        state.x20 = state.x27 & ~state.x137;
        state.x81 = state.x20 | state.x137;
        state.x52 = state.x137 & ~state.x27;
        state.x8 = state.x137 & ~state.x52;
        state.x97 = state.x137 & state.x27;

        // A separate chain built from x43, x84, x98, x112, x143, x145 and x147; x84 and x143 are
        // read here before either is replaced.
        state.x138 = state.x43 ^ state.x138;
        state.x139 = state.x138 ^ state.x139;
        state.x139 = state.x84 & ~state.x139;
        state.x139 = state.x140 ^ state.x139;
        state.x141 = state.x139 ^ state.x141;
        // x142 is finished here and drives the masks that follow; x141 is first x142 & ~x98 and
        // then has x143's lanes cleared.
        state.x142 = state.x141 ^ state.x142;
        state.x141 = state.x142 & ~state.x98;
        state.x139 = state.x141 & ~state.x143;
        state.x141 = state.x141 & ~state.x143;
        state.x140 = state.x98 | state.x142;
        // Together with the next step, x138 = x140 ^ (x143 | x140), which is x143 & ~x140.
        state.x138 = state.x143 | state.x140;
        state.x138 = state.x140 ^ state.x138;

        state.x144 = state.x138 ^ state.x144;
        state.x144 = state.x145 | state.x144;
        state.x138 = state.x140 & ~state.x98;
        state.x138 = state.x143 | state.x138;
        state.x141 = state.x140 ^ state.x141;
        state.x141 = state.x112 & ~state.x141;
        state.x141 = state.x98 ^ state.x141;

        state.x146 = state.x141 ^ state.x146;
        state.x146 = state.x147 | state.x146;
        state.x141 = state.x98 & ~state.x142;
        state.x148 = state.x141 ^ state.x148;
        state.x148 = state.x112 & state.x148;

        state.x144 = state.x148 ^ state.x144;
        state.x144 = state.x144 & ~state.x147;
        state.x148 = state.x141 & ~state.x143;
        state.x148 = state.x148 & ~state.x112;
        state.x148 = state.x145 | state.x148;

        state.x141 = state.x141 & ~state.x143;
        state.x141 = state.x140 ^ state.x141;
        state.x149 = state.x141 ^ state.x149;
        state.x149 = state.x145 | state.x149;

        state.x141 = state.x142 ^ state.x98;
        state.x43 = state.x143 | state.x141;
        state.x43 = state.x140 ^ state.x43;
        state.x86 = state.x112 & ~state.x43;
        state.x139 = state.x141 ^ state.x139;
        state.x139 = state.x112 | state.x139;

        state.x92 = state.x142 & state.x98;
        state.x150 = state.x92 ^ state.x150;
        state.x150 = state.x145 | state.x150;
        state.x14 = state.x92 & ~state.x143;
        state.x14 = state.x140 ^ state.x14;
        state.x14 = state.x145 | state.x14;
        // These give x88 = x92 ^ (x143 | x92), which is x143 & ~x92.
        state.x88 = state.x143 | state.x92;
        state.x88 = state.x92 ^ state.x88;
        state.x151 = state.x88 ^ state.x151;
        state.x151 = state.x145 | state.x151;
        state.x88 = state.x92 & state.x112;
        state.x65 = state.x143 | state.x92;
        state.x65 = state.x141 ^ state.x65;
        state.x88 = state.x65 ^ state.x88;
        state.x148 = state.x88 ^ state.x148;
        state.x88 = state.x98 & ~state.x92;
        state.x65 = state.x143 | state.x88;
        state.x65 = state.x112 & ~state.x65;
        state.x21 = state.x143 | state.x88;
        state.x21 = state.x140 ^ state.x21;
        state.x65 = state.x21 ^ state.x65;
        state.x14 = state.x65 ^ state.x14;
        state.x14 = state.x14 & ~state.x147;
        state.x138 = state.x88 ^ state.x138;

        state.x152 = state.x138 ^ state.x152;
        state.x150 = state.x152 ^ state.x150;
        state.x146 = state.x150 ^ state.x146;
        // x153 is finished here and combined with x130, x85, x26 and x6, with x67 and x9 as masks.
        state.x153 = state.x146 ^ state.x153;

        state.x146 = state.x115 ^ state.x153;
        state.x150 = state.x6 | state.x146;
        state.x152 = state.x146 & state.x6;
        // x152 = x146 ^ (x146 & x6) keeps x146 only where x6 is 0: for x146=1010, x6=0110 this
        // gives 1000.
        state.x152 = state.x146 ^ state.x152;
        state.x152 = state.x67 & ~state.x152;
        state.x146 = state.x153 & ~state.x26;
        state.x146 = state.x85 ^ state.x146;
        state.x103 = state.x146 ^ state.x103;
        state.x103 = state.x67 & ~state.x103;
        state.x88 = state.x153 & state.x16;
        state.x88 = state.x85 ^ state.x88;
        state.x88 = state.x6 | state.x88;
        state.x65 = state.x153 & ~state.x85;
        state.x65 = state.x129 ^ state.x65;
        state.x150 = state.x65 ^ state.x150;
        state.x150 = state.x67 & ~state.x150;
        state.x65 = state.x153 & state.x130;
        state.x88 = state.x65 ^ state.x88;
        state.x150 = state.x88 ^ state.x150;
        // x9 masks the whole x150 selection; x9 is not written in this method.
        state.x150 = state.x9 & state.x150;
        state.x88 = state.x153 & ~state.x26;
        state.x88 = state.x129 ^ state.x88;
        state.x18 = state.x88 ^ state.x18;
        state.x103 = state.x18 ^ state.x103;
        state.x103 = state.x9 & state.x103;
        state.x18 = state.x153 & state.x130;
        state.x18 = state.x5 ^ state.x18;
        state.x4 = state.x18 ^ state.x4;
        state.x4 = state.x67 & state.x4;
        state.x18 = state.x153 & ~state.x85;
        state.x18 = state.x115 ^ state.x18;
        state.x4 = state.x18 ^ state.x4;
        state.x4 = state.x9 & ~state.x4;
        state.x16 = state.x153 & ~state.x16;
        state.x16 = state.x26 ^ state.x16;
        state.x15 = state.x16 ^ state.x15;
        state.x16 = state.x153 & state.x85;
        state.x16 = state.x19 ^ state.x16;
        state.x23 = state.x16 ^ state.x23;
        state.x23 = state.x67 & state.x23;
        // x1 here still holds x6 | x5 from the start, so values from both ends of the method are
        // combined at this step.
        state.x1 = state.x16 ^ state.x1;
        state.x2 = state.x1 ^ state.x2;
        state.x4 = state.x2 ^ state.x4;
        // XOR with x143 uses its value from before it is replaced after the x169 steps.
        state.x4 = state.x4 ^ state.x143;
        state.x2 = state.x153 & state.x130;
        // x2 = x130 ^ (x153 & x130), which is x130 & ~x153.
        state.x2 = state.x130 ^ state.x2;
        state.x2 = state.x2 & state.x6;
        state.x2 = state.x67 & ~state.x2;
        state.x2 = state.x15 ^ state.x2;
        state.x15 = state.x153 & ~state.x85;
        state.x15 = state.x85 ^ state.x15;
        state.x22 = state.x15 ^ state.x22;
        state.x22 = state.x67 & state.x22;
        state.x22 = state.x9 & ~state.x22;
        state.x22 = state.x2 ^ state.x22;
        // x39 is replaced here; the three identical x39 & ~x135 copies that follow are separate
        // registers, each combined with different terms later.
        state.x39 = state.x22 ^ state.x39;
        state.x22 = state.x39 & ~state.x135;
        state.x2 = state.x39 & ~state.x135;
        state.x15 = state.x39 & ~state.x135;
        // Together with the next step, x85 = x39 ^ (x135 | x39), which is x135 & ~x39.
        state.x85 = state.x135 | state.x39;
        state.x85 = state.x39 ^ state.x85;
        state.x1 = state.x135 | state.x39;
        state.x16 = state.x153 & ~state.x130;
        state.x16 = state.x115 ^ state.x16;
        state.x115 = state.x16 ^ state.x6;
        state.x23 = state.x115 ^ state.x23;

        state.x103 = state.x23 ^ state.x103;
        // x57 is finished here and is split against x136 just below.
        state.x57 = state.x103 ^ state.x57;

        // For x136=1100 and x57=1010 these give x103=1110, x23=1000, x115=0110, x19=0100,
        // x26=1000, x18=0010 and x88=1110.
        state.x103 = state.x136 | state.x57;
        state.x23 = state.x57 & state.x136;
        state.x115 = state.x57 ^ state.x136;
        state.x19 = state.x136 & ~state.x57;
        state.x26 = state.x136 & ~state.x19;
        state.x18 = state.x57 & ~state.x136;
        state.x88 = state.x136 | state.x18;
        state.x16 = state.x6 | state.x16;
        state.x16 = state.x146 ^ state.x16;
        state.x152 = state.x16 ^ state.x152;
        state.x150 = state.x152 ^ state.x150;
        // x90 is replaced here, after all its uses as a mask in the x87 group.
        state.x90 = state.x150 ^ state.x90;

        state.x138 = state.x112 | state.x138;
        state.x138 = state.x43 ^ state.x138;
        state.x138 = state.x138 & ~state.x145;
        state.x92 = state.x112 | state.x92;
        state.x151 = state.x92 ^ state.x151;
        state.x151 = state.x147 | state.x151;
        state.x151 = state.x148 ^ state.x151;
        // x84 is finished here and drives the next group together with x80, x154, x79 and x155.
        state.x84 = state.x151 ^ state.x84;
        state.x151 = state.x84 & ~state.x80;
        state.x148 = state.x151 & ~state.x154;
        state.x148 = state.x84 ^ state.x148;
        state.x92 = state.x79 | state.x148;
        state.x92 = state.x84 ^ state.x92;
        state.x92 = state.x155 | state.x92;
        state.x112 = state.x151 & ~state.x79;
        state.x43 = state.x151 & ~state.x79;
        state.x156 = state.x84 & ~state.x156;
        state.x156 = state.x157 ^ state.x156;
        state.x157 = state.x44 & state.x156;
        state.x150 = state.x84 | state.x158;
        state.x150 = state.x150 & ~state.x44;
        state.x150 = state.x156 ^ state.x150;
        state.x156 = state.x80 & ~state.x84;
        state.x152 = state.x156 & ~state.x154;
        state.x16 = state.x152 & ~state.x79;
        state.x152 = state.x79 | state.x152;
        state.x159 = state.x84 | state.x159;
        state.x159 = state.x160 ^ state.x159;
        state.x157 = state.x159 ^ state.x157;

        state.x159 = state.x80 | state.x84;
        state.x146 = state.x154 | state.x159;
        state.x129 = state.x79 | state.x159;
        // x129 = x159 ^ (x79 | x159), which is x79 & ~x159.
        state.x129 = state.x159 ^ state.x129;
        state.x65 = state.x159 & ~state.x154;
        state.x65 = state.x80 ^ state.x65;
        state.x43 = state.x65 ^ state.x43;
        state.x43 = state.x155 | state.x43;
        state.x65 = state.x159 & ~state.x154;
        state.x21 = state.x159 & ~state.x154;
        state.x140 = state.x159 & ~state.x84;
        state.x73 = state.x154 | state.x140;
        state.x73 = state.x151 ^ state.x73;
        state.x95 = state.x159 & ~state.x154;
        state.x95 = state.x79 | state.x95;
        state.x161 = state.x84 & state.x161;
        state.x161 = state.x44 & ~state.x161;
        state.x99 = state.x80 & state.x84;
        state.x24 = state.x99 & ~state.x154;
        state.x24 = state.x84 ^ state.x24;
        state.x12 = state.x79 | state.x24;
        state.x24 = state.x24 & state.x79;
        state.x24 = state.x84 ^ state.x24;
        state.x24 = state.x155 | state.x24;
        state.x102 = state.x84 & ~state.x99;
        state.x66 = state.x154 | state.x102;
        state.x66 = state.x159 ^ state.x66;
        state.x152 = state.x66 ^ state.x152;
        state.x92 = state.x152 ^ state.x92;
        state.x21 = state.x102 ^ state.x21;
        state.x77 = state.x21 ^ state.x77;
        state.x77 = state.x77 & ~state.x155;
        state.x77 = state.x129 ^ state.x77;
        state.x77 = state.x113 & ~state.x77;
        state.x16 = state.x99 ^ state.x16;
        state.x129 = state.x99 & ~state.x154;
        state.x129 = state.x156 ^ state.x129;
        state.x156 = state.x154 | state.x84;
        state.x156 = state.x159 ^ state.x156;
        state.x156 = state.x79 & ~state.x156;
        state.x156 = state.x84 ^ state.x156;
        state.x156 = state.x156 & ~state.x155;

        state.x162 = state.x162 & ~state.x84;
        state.x163 = state.x84 & state.x163;
        state.x163 = state.x164 ^ state.x163;
        state.x163 = state.x44 & state.x163;
        state.x163 = state.x165 ^ state.x163;
        state.x163 = state.x79 | state.x163;
        state.x163 = state.x157 ^ state.x163;
        // x49 is replaced here; its uses as a selector in the first long group saw the earlier
        // value, and the steps below and in the x54 group see this one.
        state.x49 = state.x163 ^ state.x49;
        state.x163 = state.x49 & ~state.x26;
        state.x163 = state.x57 ^ state.x163;
        state.x163 = state.x60 | state.x163;
        state.x157 = state.x49 & ~state.x18;

        state.x165 = state.x80 ^ state.x84;
        state.x164 = state.x165 & ~state.x154;
        state.x164 = state.x99 ^ state.x164;
        state.x12 = state.x164 ^ state.x12;
        state.x24 = state.x12 ^ state.x24;
        state.x146 = state.x165 ^ state.x146;
        state.x95 = state.x146 ^ state.x95;
        state.x43 = state.x95 ^ state.x43;
        state.x77 = state.x43 ^ state.x77;
        // x166 is finished and selects among the x27 and x137 regions made above.
        state.x166 = state.x77 ^ state.x166;
        // x77 = x27 ^ (x166 & x27), which is x27 & ~x166: for x27=1100, x166=1010 it is 0100.
        state.x77 = state.x166 & state.x27;
        state.x77 = state.x27 ^ state.x77;
        state.x43 = state.x61 ^ state.x166;
        state.x95 = state.x166 & state.x27;
        state.x95 = state.x137 ^ state.x95;
        state.x146 = state.x166 & state.x52;
        // x12 = x27 ^ (x166 & ~x27), which is x27 | x166: for x27=1100, x166=1010 it is 1110.
        state.x12 = state.x166 & ~state.x27;
        state.x12 = state.x27 ^ state.x12;
        state.x164 = state.x166 & state.x137;
        state.x164 = state.x52 ^ state.x164;
        state.x99 = state.x166 & state.x20;
        state.x99 = state.x81 ^ state.x99;
        state.x81 = state.x166 & state.x81;

        state.x81 = state.x97 ^ state.x81;
        state.x159 = state.x166 & ~state.x63;
        state.x159 = state.x52 ^ state.x159;
        state.x21 = state.x166 & ~state.x27;
        state.x21 = state.x137 ^ state.x21;
        state.x102 = state.x166 & ~state.x27;
        state.x102 = state.x20 ^ state.x102;
        // x152 = x63 & ~x166.
        state.x152 = state.x166 & state.x63;
        state.x152 = state.x63 ^ state.x152;
        state.x66 = state.x166 & ~state.x61;
        state.x66 = state.x97 ^ state.x66;
        state.x97 = state.x166 & state.x27;
        state.x97 = state.x20 ^ state.x97;

        state.x20 = state.x165 & ~state.x154;
        state.x20 = state.x151 ^ state.x20;
        state.x112 = state.x20 ^ state.x112;
        state.x112 = state.x112 & ~state.x155;
        state.x112 = state.x113 & ~state.x112;
        state.x20 = state.x79 | state.x165;
        state.x20 = state.x148 ^ state.x20;
        state.x20 = state.x20 & ~state.x155;
        state.x20 = state.x16 ^ state.x20;
        state.x20 = state.x113 & state.x20;
        state.x20 = state.x92 ^ state.x20;

        // x167 takes the XOR of the x20 selection; x112 and x156 are then combined and folded into
        // x145.
        state.x167 = state.x20 ^ state.x167;
        state.x65 = state.x165 ^ state.x65;
        state.x65 = state.x79 | state.x65;
        state.x65 = state.x73 ^ state.x65;
        state.x156 = state.x65 ^ state.x156;
        state.x112 = state.x156 ^ state.x112;

        state.x145 = state.x112 ^ state.x145;
        state.x168 = state.x168 & ~state.x84;
        state.x169 = state.x84 & state.x169;
        state.x169 = state.x44 & state.x169;
        state.x170 = state.x84 & ~state.x170;
        state.x170 = state.x171 ^ state.x170;
        state.x170 = state.x44 & state.x170;
        state.x170 = state.x162 ^ state.x170;
        state.x170 = state.x79 | state.x170;
        state.x172 = state.x84 & state.x172;
        state.x172 = state.x173 ^ state.x172;
        state.x172 = state.x44 & state.x172;
        state.x172 = state.x168 ^ state.x172;
        state.x172 = state.x79 | state.x172;
        state.x172 = state.x150 ^ state.x172;
        // x87 is replaced only after every step that used it as a selector, and the new value
        // comes from the x172 chain masked by x44 and x79.
        state.x87 = state.x172 ^ state.x87;

        state.x172 = state.x79 | state.x84;
        state.x172 = state.x129 ^ state.x172;
        state.x172 = state.x155 | state.x172;
        state.x174 = state.x84 & ~state.x174;
        state.x174 = state.x175 ^ state.x174;
        state.x175 = state.x154 | state.x84;
        state.x175 = state.x79 | state.x175;
        state.x175 = state.x140 ^ state.x175;
        state.x172 = state.x175 ^ state.x172;
        state.x172 = state.x113 & ~state.x172;
        state.x172 = state.x24 ^ state.x172;

        // x106 is finished here and is split against x39 and x135.
        state.x106 = state.x172 ^ state.x106;
        // x24 becomes x135 | x39 | x106 and x172 becomes (x135 | x39) & ~x106: for x135=0001,
        // x39=0100, x106=0110 these are 0111 and 0001.
        state.x172 = state.x39 | state.x106;
        state.x24 = state.x135 | state.x172;
        state.x172 = state.x135 | state.x172;
        state.x172 = state.x106 ^ state.x172;
        state.x175 = state.x106 ^ state.x39;
        state.x140 = state.x135 | state.x175;
        state.x129 = state.x175 & ~state.x135;
        state.x150 = state.x175 ^ state.x135;
        state.x168 = state.x39 & ~state.x106;
        state.x173 = state.x39 & ~state.x168;
        state.x173 = state.x135 | state.x173;
        state.x173 = state.x168 ^ state.x173;

        state.x22 = state.x168 ^ state.x22;
        state.x129 = state.x168 ^ state.x129;

        state.x162 = state.x106 & state.x39;
        state.x162 = state.x162 ^ state.x135;
        state.x171 = state.x106 & ~state.x39;
        state.x112 = state.x39 | state.x171;
        state.x140 = state.x112 ^ state.x140;
        state.x112 = state.x112 & ~state.x135;
        state.x112 = state.x106 ^ state.x112;
        state.x156 = state.x135 | state.x171;
        state.x156 = state.x175 ^ state.x156;
        state.x175 = state.x171 & ~state.x135;
        state.x15 = state.x171 ^ state.x15;

        state.x176 = state.x84 & ~state.x176;
        state.x176 = state.x128 ^ state.x176;
        state.x176 = state.x44 & ~state.x176;
        state.x176 = state.x174 ^ state.x176;
        state.x170 = state.x176 ^ state.x170;
        // x29 is replaced here; its incoming value was read at the start of the x28 group.
        state.x29 = state.x170 ^ state.x29;

        // In this block x182 masks each selection, so lanes where x182 is 0 keep only the term
        // XOR-ed in last.
        state.x172 = state.x172 & ~state.x29;
        state.x172 = state.x150 ^ state.x172;
        state.x170 = state.x85 & state.x29;
        state.x170 = state.x1 ^ state.x170;
        state.x170 = state.x182 & ~state.x170;
        state.x112 = state.x29 | state.x112;
        state.x2 = state.x29 & ~state.x2;
        state.x2 = state.x140 ^ state.x2;
        state.x85 = state.x85 & state.x29;
        state.x85 = state.x24 ^ state.x85;
        state.x170 = state.x85 ^ state.x170;
        state.x85 = state.x168 & ~state.x29;
        // x85 = x168 ^ (x168 & ~x29), which is x168 & x29.
        state.x85 = state.x168 ^ state.x85;
        state.x85 = state.x182 & ~state.x85;
        state.x85 = state.x2 ^ state.x85;
        state.x156 = state.x29 & ~state.x156;
        state.x156 = state.x150 ^ state.x156;
        state.x1 = state.x29 & ~state.x1;
        state.x1 = state.x129 ^ state.x1;
        state.x1 = state.x182 & ~state.x1;
        state.x1 = state.x112 ^ state.x1;
        state.x168 = state.x29 & ~state.x168;
        state.x168 = state.x106 ^ state.x168;
        state.x168 = state.x182 & ~state.x168;
        state.x168 = state.x172 ^ state.x168;
        state.x173 = state.x173 ^ state.x29;
        state.x172 = state.x29 & ~state.x162;
        state.x172 = state.x106 ^ state.x172;
        state.x172 = state.x172 & state.x182;
        state.x172 = state.x173 ^ state.x172;
        state.x162 = state.x29 | state.x162;
        state.x162 = state.x150 ^ state.x162;
        state.x162 = state.x182 & ~state.x162;
        state.x150 = state.x39 | state.x29;
        state.x15 = state.x15 & state.x29;
        state.x15 = state.x22 ^ state.x15;
        state.x15 = state.x182 & ~state.x15;
        state.x15 = state.x156 ^ state.x15;
        state.x156 = state.x29 & ~state.x39;
        state.x175 = state.x175 & state.x29;
        state.x175 = state.x39 ^ state.x175;
        state.x162 = state.x175 ^ state.x162;
        state.x175 = state.x29 & ~state.x39;

        state.x177 = state.x84 & state.x177;
        state.x177 = state.x178 ^ state.x177;
        state.x169 = state.x177 ^ state.x169;
        state.x169 = state.x169 & ~state.x79;
        state.x160 = state.x84 & ~state.x160;
        state.x160 = state.x179 ^ state.x160;
        state.x161 = state.x160 ^ state.x161;
        state.x169 = state.x161 ^ state.x169;

        // x142 here is still the value from the x138 chain; x143 is replaced right after and then
        // fed back through x139, x138 and x14 into x180.
        state.x169 = state.x169 ^ state.x142;
        state.x143 = state.x142 & ~state.x143;
        state.x143 = state.x141 ^ state.x143;
        state.x139 = state.x143 ^ state.x139;
        state.x138 = state.x139 ^ state.x138;
        state.x14 = state.x138 ^ state.x14;
        // x180 is finished here and is split against x122, x80 and x7 below.
        state.x180 = state.x14 ^ state.x180;

        state.x14 = state.x122 & ~state.x180;
        state.x138 = state.x80 & state.x14;
        state.x139 = state.x180 & state.x122;
        state.x141 = state.x80 & state.x139;
        state.x141 = state.x14 ^ state.x141;
        state.x141 = state.x7 | state.x141;
        state.x14 = state.x122 | state.x180;
        state.x14 = state.x80 & ~state.x14;
        state.x14 = state.x14 & state.x7;
        state.x14 = state.x100 ^ state.x14;
        state.x100 = state.x180 & ~state.x122;
        state.x142 = state.x80 & state.x100;
        state.x142 = state.x100 ^ state.x142;
        state.x142 = state.x142 & state.x7;
        state.x138 = state.x100 ^ state.x138;
        state.x161 = state.x7 | state.x138;
        state.x138 = state.x138 & state.x7;
        state.x100 = state.x122 | state.x100;
        state.x160 = state.x80 & state.x100;
        state.x160 = state.x139 ^ state.x160;
        state.x138 = state.x160 ^ state.x138;
        state.x100 = state.x100 ^ state.x80;
        state.x100 = state.x7 & state.x100;
        state.x100 = state.x75 ^ state.x100;
        state.x100 = state.x42 & ~state.x100;
        state.x75 = state.x180 & ~state.x7;
        state.x75 = state.x120 ^ state.x75;
        state.x75 = state.x42 & ~state.x75;
        state.x75 = state.x138 ^ state.x75;
        state.x75 = state.x75 & ~state.x113;
        state.x138 = state.x180 ^ state.x122;

        state.x59 = state.x138 ^ state.x59;
        state.x59 = state.x42 & state.x59;
        state.x59 = state.x14 ^ state.x59;
        state.x14 = state.x80 & ~state.x138;
        state.x14 = state.x122 ^ state.x14;
        state.x120 = state.x7 | state.x14;
        state.x14 = state.x7 | state.x14;
        state.x160 = state.x80 & ~state.x138;
        state.x160 = state.x180 ^ state.x160;
        state.x14 = state.x160 ^ state.x14;
        state.x14 = state.x42 & ~state.x14;
        state.x14 = state.x161 ^ state.x14;
        state.x14 = state.x14 & ~state.x113;
        state.x161 = state.x80 & ~state.x138;
        state.x161 = state.x7 | state.x161;
        state.x139 = state.x80 & ~state.x180;
        state.x139 = state.x138 ^ state.x139;
        state.x139 = state.x139 ^ state.x7;
        state.x62 = state.x180 ^ state.x62;
        state.x141 = state.x62 ^ state.x141;
        state.x83 = state.x141 ^ state.x83;
        state.x14 = state.x83 ^ state.x14;
        // x104 is replaced here, and the next step clears from x95 every lane where the new x104
        // is 1.
        state.x104 = state.x14 ^ state.x104;
        state.x95 = state.x95 & ~state.x104;

        state.x14 = state.x42 & state.x62;
        state.x14 = state.x139 ^ state.x14;
        state.x75 = state.x14 ^ state.x75;
        // x33 is replaced here and is split against x29 and x39; x33's earlier uses in the x28
        // group saw its incoming value.
        state.x33 = state.x75 ^ state.x33;
        state.x75 = state.x33 ^ state.x29;
        state.x14 = state.x39 | state.x33;
        state.x14 = state.x75 ^ state.x14;
        state.x139 = state.x33 & ~state.x29;
        state.x83 = state.x139 & ~state.x39;
        state.x141 = state.x139 & ~state.x39;
        state.x179 = state.x29 | state.x139;
        state.x177 = state.x179 & ~state.x39;
        state.x178 = state.x179 & ~state.x39;
        state.x178 = state.x29 ^ state.x178;
        state.x175 = state.x139 ^ state.x175;
        state.x22 = state.x139 & ~state.x39;
        state.x22 = state.x29 ^ state.x22;
        state.x173 = state.x33 | state.x29;
        state.x150 = state.x173 ^ state.x150;
        state.x173 = state.x33 & ~state.x39;
        state.x112 = state.x29 & ~state.x33;
        state.x141 = state.x112 ^ state.x141;
        state.x129 = state.x29 & ~state.x112;
        state.x177 = state.x129 ^ state.x177;
        state.x2 = state.x39 | state.x129;
        state.x2 = state.x112 ^ state.x2;
        state.x24 = state.x112 & ~state.x39;
        state.x24 = state.x179 ^ state.x24;
        state.x179 = state.x112 ^ state.x39;
        state.x140 = state.x33 & ~state.x39;
        // x140 = x33 ^ (x33 & ~x39), which is x33 & x39.
        state.x140 = state.x33 ^ state.x140;
        state.x176 = state.x33 & state.x29;
        state.x176 = state.x176 & ~state.x39;
        state.x176 = state.x129 ^ state.x176;
        state.x120 = state.x62 ^ state.x120;
        state.x120 = state.x42 & state.x120;
        state.x161 = state.x62 ^ state.x161;
        state.x120 = state.x161 ^ state.x120;
        state.x120 = state.x120 | state.x113;
        state.x120 = state.x59 ^ state.x120;
        // x181 takes the XOR of the x120 selection masked by x113.
        state.x181 = state.x120 ^ state.x181;
        state.x120 = state.x80 & state.x180;
        state.x120 = state.x138 ^ state.x120;
        state.x138 = state.x7 & state.x120;
        state.x138 = state.x62 ^ state.x138;
        state.x100 = state.x138 ^ state.x100;
        state.x120 = state.x7 & ~state.x120;
        state.x120 = state.x160 ^ state.x120;
        state.x120 = state.x42 & state.x120;
        state.x120 = state.x142 ^ state.x120;
        state.x120 = state.x113 | state.x120;
        state.x120 = state.x100 ^ state.x120;
        // x54 is replaced here, after its earlier uses as a mask inside the x49 group.
        state.x54 = state.x120 ^ state.x54;
        state.x120 = state.x54 & state.x136;
        // x120 = x136 ^ (x54 & x136), which is x136 & ~x54, and is then kept only where x49 is 0.
        state.x120 = state.x136 ^ state.x120;
        state.x120 = state.x49 & ~state.x120;
        state.x100 = state.x54 & state.x18;
        state.x100 = state.x136 ^ state.x100;
        state.x142 = state.x49 & ~state.x100;
        state.x100 = state.x49 & ~state.x100;
        state.x160 = state.x136 ^ state.x54;
        state.x160 = state.x49 & ~state.x160;
        state.x138 = state.x54 & state.x115;
        state.x138 = state.x115 ^ state.x138;
        state.x62 = state.x49 & ~state.x54;
        state.x59 = state.x54 & state.x136;
        state.x59 = state.x26 ^ state.x59;
        state.x59 = state.x49 & ~state.x59;
        state.x161 = state.x54 & ~state.x18;
        state.x161 = state.x19 ^ state.x161;
        state.x62 = state.x161 ^ state.x62;

        state.x120 = state.x161 ^ state.x120;
        state.x120 = state.x120 & ~state.x60;
        state.x161 = state.x54 & ~state.x136;
        state.x161 = state.x19 ^ state.x161;
        state.x161 = state.x49 & state.x161;
        state.x129 = state.x54 & state.x19;
        state.x129 = state.x19 ^ state.x129;
        state.x174 = state.x54 & ~state.x19;
        state.x174 = state.x57 ^ state.x174;
        state.x160 = state.x174 ^ state.x160;
        state.x160 = state.x160 & ~state.x60;
        state.x103 = state.x54 & ~state.x103;
        state.x103 = state.x103 & ~state.x49;
        state.x103 = state.x60 | state.x103;
        state.x103 = state.x62 ^ state.x103;
        state.x62 = state.x54 & state.x57;
        state.x62 = state.x26 ^ state.x62;
        state.x62 = state.x49 & ~state.x62;
        state.x174 = state.x54 & state.x136;
        state.x174 = state.x49 & ~state.x174;
        state.x174 = state.x138 ^ state.x174;
        state.x174 = state.x174 & ~state.x60;
        state.x171 = state.x54 & ~state.x19;
        state.x171 = state.x136 ^ state.x171;
        state.x157 = state.x171 ^ state.x157;
        // x163 is the last field written; the temporaries built here stay in the state fields
        // after process returns.
        state.x163 = state.x157 ^ state.x163;
    }
}
