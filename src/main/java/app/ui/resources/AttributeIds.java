/*
 * Holds two kinds of shared static state: integer fields whose values serve as positions, and int
 * arrays of ids that such positions select from. Nothing here computes anything. Values are fixed
 * by the static initializer in declaration order when the class is first initialized, and a field
 * declared without a value starts at 0. A position picks an entry only while it is below the
 * length of the array it is used with, so the lengths noted below bound what each value can reach.
 * Every array is strictly ascending, so no id repeats inside one array, though many ids recur in
 * several arrays at different positions.
 */
package app.ui.resources;

/** Attribute id arrays and the indices of their entries, as used when reading styled attributes. */
public abstract class AttributeIds {
    /**
     * The fields are static but not final, so the compiler does not fold them into callers as
     * constants. Each read loads the current value, and an assignment from any code changes it for
     * every later reader. The uppercase names with no suffix run from attrA to attrR and hold 10
     * through 27, one apart.
     */
    public static int attrA = 10;
    /**
     * Apart from attrA0 = 1, the uppercase names ending in 0 run from attrB0 = 3 to attrZ0 = 27,
     * one apart. The lowercase names attra1 through attrm1 carry on from 28 to 41, with no value
     * of 38 among them.
     */
    public static int attrA0 = 1;
    /**
     * With no initializer, Java sets this to 0 when the class initializes. The same holds for
     * every other field declared without a value, such as attrB4, attrV, attrb and attrz0, so each
     * of them selects the first entry of any array it indexes.
     */
    public static int attrA1;
    public static int attrA2 = 5;
    public static int attrA3 = 3;
    public static int attrA5 = 21;
    /**
     * The uppercase names ending in 6 climb from attrA6 = 12 to attrZ6 = 37, and attra7, attrb7
     * and attrc7 continue that climb with 38, 39 and 40.
     */
    public static int attrA6 = 12;
    /**
     * Names ending in 7 hold 6 through 26 in order from attrA7 to attrU7. attrW7 and attrY7
     * default to 0, and attrZ7 drops back to 1.
     */
    public static int attrA7 = 6;
    /**
     * Uppercase names ending in 8 run from attrA8 = 28 to attrZ8 = 53, and the lowercase names
     * ending in 9 pick up at attra9 = 54. A value of 28 or more fits only an array with at least
     * 29 entries, and from 42 upward only styleableX7 is long enough.
     */
    public static int attrA8 = 28;
    /**
     * attrA9 through attrG9 hold 2 through 8, one apart, so each of them lands inside any array of
     * nine or more entries.
     */
    public static int attrA9 = 2;
    public static int attrB = 11;
    public static int attrB0 = 3;
    public static int attrB1 = 1;
    public static int attrB2 = 6;
    public static int attrB3 = 4;
    public static int attrB4;
    public static int attrB5 = 22;
    public static int attrB6 = 13;
    public static int attrB7 = 7;
    public static int attrB8 = 29;
    public static int attrB9 = 3;
    public static int attrC = 12;
    public static int attrC0 = 4;
    public static int attrC1 = 2;
    public static int attrC3 = 5;
    public static int attrC4 = 1;
    public static int attrC5 = 23;
    public static int attrC6 = 14;
    public static int attrC7 = 8;
    public static int attrC8 = 30;
    public static int attrC9 = 4;
    public static int attrD = 13;
    public static int attrD0 = 5;
    public static int attrD2;
    public static int attrD3 = 6;
    public static int attrD4 = 2;
    public static int attrD6 = 15;
    public static int attrD7 = 9;
    public static int attrD8 = 31;
    public static int attrD9 = 5;
    public static int attrE = 14;
    public static int attrE0 = 6;
    public static int attrE2 = 1;
    public static int attrE3 = 7;
    public static int attrE4 = 3;
    public static int attrE6 = 16;
    public static int attrE7 = 10;
    public static int attrE8 = 32;
    public static int attrE9 = 6;
    public static int attrF = 15;
    public static int attrF0 = 7;
    public static int attrF2 = 2;
    public static int attrF3 = 8;
    public static int attrF4 = 4;
    public static int attrF6 = 17;
    public static int attrF7 = 11;
    public static int attrF8 = 33;
    public static int attrF9 = 7;
    public static int attrG = 16;
    public static int attrG0 = 8;
    public static int attrG2 = 3;
    public static int attrG3 = 9;
    public static int attrG5;
    public static int attrG6 = 18;
    public static int attrG7 = 12;
    public static int attrG8 = 34;
    public static int attrG9 = 8;
    public static int attrH = 17;
    public static int attrH0 = 9;
    public static int attrH2 = 4;
    public static int attrH4;
    public static int attrH6 = 19;
    public static int attrH7 = 13;
    public static int attrH8 = 35;
    public static int attrI = 18;
    public static int attrI0 = 10;
    public static int attrI1;
    public static int attrI2 = 5;
    public static int attrI3;
    public static int attrI4 = 1;
    public static int attrI6 = 20;
    public static int attrI7 = 14;
    public static int attrI8 = 36;
    public static int attrJ = 19;
    public static int attrJ0 = 11;
    public static int attrJ1 = 1;
    public static int attrJ2 = 6;
    public static int attrJ3 = 1;
    public static int attrJ4 = 2;
    public static int attrJ6 = 21;
    public static int attrJ7 = 15;
    public static int attrJ8 = 37;
    public static int attrK = 20;
    public static int attrK0 = 12;
    public static int attrK2 = 7;
    public static int attrK3 = 2;
    public static int attrK5;
    public static int attrK6 = 22;
    public static int attrK7 = 16;
    public static int attrK8 = 38;
    public static int attrL = 21;
    public static int attrL0 = 13;
    public static int attrL1;
    public static int attrL2 = 8;
    public static int attrL3 = 3;
    public static int attrL6 = 23;
    public static int attrL7 = 17;
    public static int attrL8 = 39;
    public static int attrM = 22;
    public static int attrM0 = 14;
    public static int attrM1 = 1;
    public static int attrM2 = 9;
    public static int attrM3 = 4;
    public static int attrM4;
    public static int attrM6 = 24;
    public static int attrM7 = 18;
    public static int attrM8 = 40;
    public static int attrN = 23;
    public static int attrN0 = 15;
    public static int attrN1 = 2;
    public static int attrN2 = 10;
    public static int attrN3 = 5;
    public static int attrN4 = 1;
    public static int attrN6 = 25;
    public static int attrN7 = 19;
    public static int attrN8 = 41;
    public static int attrO = 24;
    public static int attrO0 = 16;
    public static int attrO1 = 3;
    public static int attrO2 = 11;
    public static int attrO3 = 6;
    public static int attrO4 = 2;
    public static int attrO5;
    public static int attrO6 = 26;
    public static int attrO7 = 20;
    public static int attrO8 = 42;
    public static int attrP = 25;
    public static int attrP0 = 17;
    public static int attrP1 = 4;
    public static int attrP2 = 12;
    public static int attrP3 = 7;
    public static int attrP4 = 3;
    public static int attrP5 = 1;
    public static int attrP6 = 27;
    public static int attrP7 = 21;
    public static int attrP8 = 43;
    public static int attrQ = 26;
    public static int attrQ0 = 18;
    public static int attrQ1 = 5;
    public static int attrQ2 = 13;
    public static int attrQ3 = 11;
    public static int attrQ4 = 4;
    public static int attrQ5 = 2;
    public static int attrQ6 = 28;
    public static int attrQ7 = 22;
    public static int attrQ8 = 44;
    public static int attrR = 27;
    public static int attrR0 = 19;
    public static int attrR1 = 6;
    public static int attrR2 = 14;
    public static int attrR3 = 12;
    public static int attrR5 = 3;
    public static int attrR6 = 29;
    public static int attrR7 = 23;
    public static int attrR8 = 45;
    public static int attrS0 = 20;
    public static int attrS1 = 7;
    public static int attrS2 = 15;
    public static int attrS4;
    public static int attrS5 = 4;
    public static int attrS6 = 30;
    public static int attrS7 = 24;
    public static int attrS8 = 46;
    public static int attrT0 = 21;
    public static int attrT1 = 8;
    public static int attrT2 = 16;
    public static int attrT3;
    public static int attrT4 = 1;
    public static int attrT5 = 5;
    public static int attrT6 = 31;
    public static int attrT7 = 25;
    public static int attrT8 = 47;
    public static int attrU0 = 22;
    public static int attrU1 = 9;
    public static int attrU2 = 17;
    public static int attrU3 = 1;
    public static int attrU4 = 2;
    public static int attrU5 = 6;
    public static int attrU6 = 32;
    public static int attrU7 = 26;
    public static int attrU8 = 48;
    public static int attrV;
    public static int attrV0 = 23;
    public static int attrV1 = 10;
    public static int attrV2 = 18;
    public static int attrV3 = 2;
    public static int attrV4 = 3;
    public static int attrV5 = 7;
    public static int attrV6 = 33;
    public static int attrV8 = 49;
    /**
     * attrW = 2 and attrZ = 1 sit well below the 10-to-27 run of the other uppercase names without
     * a suffix, and attrV and attrY stay at their default of 0.
     */
    public static int attrW = 2;
    public static int attrW0 = 24;
    public static int attrW1 = 11;
    public static int attrW2 = 19;
    public static int attrW3 = 3;
    public static int attrW4 = 4;
    public static int attrW5 = 8;
    public static int attrW6 = 34;
    public static int attrW7;
    public static int attrW8 = 50;
    public static int attrX0 = 25;
    public static int attrX1 = 12;
    public static int attrX2 = 21;
    public static int attrX3 = 4;
    public static int attrX4 = 5;
    public static int attrX5 = 9;
    public static int attrX6 = 35;
    public static int attrX8 = 51;
    public static int attrY;
    public static int attrY0 = 26;
    public static int attrY1 = 15;
    public static int attrY2 = 22;
    public static int attrY3 = 6;
    public static int attrY4 = 6;
    public static int attrY6 = 36;
    public static int attrY7;
    public static int attrY8 = 52;
    public static int attrZ = 1;
    public static int attrZ0 = 27;
    public static int attrZ1 = 16;
    public static int attrZ2 = 23;
    public static int attrZ3 = 7;
    public static int attrZ4 = 7;
    public static int attrZ5;
    public static int attrZ6 = 37;
    public static int attrZ7 = 1;
    public static int attrZ8 = 53;
    public static int attra0 = 2;
    public static int attra1 = 28;
    public static int attra4 = 8;
    public static int attra5 = 8;
    public static int attra6 = 1;
    public static int attra7 = 38;
    public static int attra8 = 2;
    public static int attra9 = 54;
    /**
     * The lowercase names with no suffix from attrb to attrj take 0 through 8 in order, with attrb
     * at 0 by default.
     */
    public static int attrb;
    public static int attrb0 = 3;
    public static int attrb1 = 29;
    public static int attrb2;
    public static int attrb3;
    public static int attrb4 = 9;
    public static int attrb5 = 9;
    public static int attrb6 = 2;
    public static int attrb7 = 39;
    public static int attrb8 = 3;
    public static int attrb9 = 55;
    public static int attrc = 1;
    public static int attrc0 = 4;
    public static int attrc1 = 30;
    public static int attrc3 = 1;
    public static int attrc4 = 10;
    public static int attrc5 = 10;
    public static int attrc6 = 3;
    public static int attrc7 = 40;
    public static int attrc8 = 4;
    public static int attrc9 = 56;
    public static int attrd = 2;
    public static int attrd0 = 5;
    public static int attrd1 = 31;
    public static int attrd3 = 2;
    public static int attrd5 = 11;
    public static int attrd6 = 4;
    public static int attrd8 = 5;
    public static int attrd9 = 57;
    public static int attre = 3;
    public static int attre0 = 6;
    public static int attre1 = 32;
    public static int attre2;
    public static int attre3 = 3;
    public static int attre6 = 5;
    public static int attre8 = 6;
    public static int attre9 = 58;
    public static int attrf = 4;
    public static int attrf0 = 7;
    public static int attrf1 = 33;
    public static int attrf2 = 1;
    public static int attrf3 = 4;
    public static int attrf4;
    public static int attrf5;
    public static int attrf6 = 6;
    public static int attrf7;
    public static int attrf8 = 7;
    public static int attrf9 = 59;
    public static int attrg = 5;
    public static int attrg0 = 8;
    public static int attrg1 = 34;
    public static int attrg3 = 5;
    public static int attrg4 = 1;
    public static int attrg5 = 1;
    public static int attrg6 = 9;
    public static int attrg7 = 1;
    public static int attrg8 = 8;
    public static int attrg9 = 60;
    public static int attrh = 6;
    public static int attrh0 = 9;
    public static int attrh1 = 35;
    public static int attrh2;
    public static int attrh4 = 2;
    public static int attrh5 = 2;
    public static int attrh6 = 10;
    public static int attrh7 = 2;
    public static int attrh8 = 9;
    public static int attrh9 = 61;
    public static int attri = 7;
    public static int attri0 = 10;
    public static int attri1 = 36;
    public static int attri2 = 1;
    public static int attri3;
    public static int attri4 = 3;
    public static int attri5 = 3;
    public static int attri7 = 3;
    public static int attri8 = 10;
    public static int attri9 = 62;
    public static int attrj = 8;
    public static int attrj0 = 11;
    public static int attrj1 = 37;
    public static int attrj2 = 2;
    public static int attrj3 = 2;
    public static int attrj5 = 4;
    public static int attrj6 = 2;
    public static int attrj7 = 4;
    public static int attrj8 = 11;
    /**
     * attrj9 = 65 follows attri9 = 62. No field in this lowercase run ending in 9 holds 63 or 64,
     * and from here the run goes up one at a time to attrs9 = 74.
     */
    public static int attrj9 = 65;
    public static int attrk0 = 12;
    public static int attrk1 = 39;
    public static int attrk3 = 4;
    public static int attrk4;
    public static int attrk5 = 5;
    public static int attrk6 = 3;
    public static int attrk7 = 5;
    public static int attrk8 = 12;
    public static int attrk9 = 66;
    public static int attrl0 = 13;
    public static int attrl1 = 40;
    public static int attrl3 = 7;
    public static int attrl4 = 1;
    public static int attrl5 = 6;
    public static int attrl6 = 4;
    public static int attrl7 = 6;
    public static int attrl8 = 13;
    public static int attrl9 = 67;
    /**
     * Defaults to 0, and attrn = 1 and attro = 2 follow it, so these three reach the first three
     * positions of an array.
     */
    public static int attrm;
    public static int attrm0 = 14;
    public static int attrm1 = 41;
    public static int attrm5 = 7;
    public static int attrm6 = 5;
    public static int attrm7 = 7;
    public static int attrm8 = 14;
    public static int attrm9 = 68;
    public static int attrn = 1;
    public static int attrn0 = 15;
    public static int attrn3 = 1;
    public static int attrn4;
    public static int attrn5 = 8;
    public static int attrn6 = 6;
    public static int attrn7 = 8;
    public static int attrn8 = 15;
    public static int attrn9 = 69;
    public static int attro = 2;
    public static int attro0 = 16;
    public static int attro1;
    public static int attro2;
    public static int attro3 = 2;
    public static int attro4 = 1;
    public static int attro5 = 9;
    public static int attro7 = 9;
    public static int attro8 = 16;
    public static int attro9 = 70;
    public static int attrp0 = 17;
    public static int attrp1 = 1;
    public static int attrp2 = 1;
    public static int attrp3 = 3;
    public static int attrp5 = 10;
    public static int attrp6;
    public static int attrp8 = 17;
    public static int attrp9 = 71;
    /**
     * attrq through attrz cover 0 to 9 one step apart, with attrq at 0 by default. Together they
     * span every position of a ten-entry array such as styleablew3, styleableN5 or styleablee7.
     */
    public static int attrq;
    public static int attrq0 = 18;
    public static int attrq1 = 2;
    public static int attrq2 = 2;
    public static int attrq3 = 4;
    public static int attrq4;
    public static int attrq5 = 11;
    public static int attrq6 = 2;
    public static int attrq7;
    public static int attrq8 = 18;
    public static int attrq9 = 72;
    public static int attrr = 1;
    public static int attrr0 = 19;
    public static int attrr1 = 3;
    public static int attrr2 = 3;
    public static int attrr3 = 5;
    public static int attrr4 = 1;
    public static int attrr5 = 12;
    public static int attrr6 = 3;
    public static int attrr8 = 19;
    public static int attrr9 = 73;
    public static int attrs = 2;
    public static int attrs0 = 20;
    public static int attrs1 = 4;
    public static int attrs2 = 4;
    public static int attrs3 = 7;
    public static int attrs5 = 13;
    public static int attrs6 = 4;
    public static int attrs8 = 20;
    /**
     * At 74 this is the largest value in the class. It equals the last position of styleableX7,
     * the only array with 75 entries; in any other array it falls past the end.
     */
    public static int attrs9 = 74;
    public static int attrt = 3;
    public static int attrt0 = 21;
    public static int attrt1 = 5;
    public static int attrt3 = 8;
    public static int attrt4;
    public static int attrt5 = 14;
    public static int attrt6 = 5;
    public static int attrt8 = 21;
    public static int attru = 4;
    public static int attru0 = 22;
    public static int attru1 = 6;
    public static int attru3 = 9;
    public static int attru4 = 1;
    public static int attru5 = 15;
    public static int attru6 = 6;
    public static int attru7;
    public static int attru8 = 22;
    public static int attru9;
    public static int attrv = 5;
    public static int attrv0 = 24;
    public static int attrv2;
    public static int attrv3 = 10;
    public static int attrv4 = 2;
    public static int attrv5 = 16;
    public static int attrv6 = 7;
    public static int attrv7 = 1;
    public static int attrv8 = 23;
    public static int attrv9 = 1;
    public static int attrw = 6;
    public static int attrw2 = 1;
    public static int attrw4 = 3;
    public static int attrw5 = 17;
    public static int attrw6 = 8;
    public static int attrw7 = 2;
    public static int attrw8 = 24;
    public static int attrw9 = 2;
    public static int attrx = 7;
    public static int attrx0;
    public static int attrx1;
    public static int attrx2 = 2;
    public static int attrx3;
    public static int attrx4 = 4;
    public static int attrx5 = 18;
    public static int attrx6 = 9;
    public static int attrx7 = 3;
    public static int attrx8 = 25;
    public static int attry = 8;
    public static int attry1 = 1;
    public static int attry2 = 3;
    public static int attry3 = 1;
    public static int attry4 = 5;
    public static int attry5 = 19;
    public static int attry6 = 10;
    public static int attry7 = 4;
    public static int attry8 = 26;
    public static int attry9;
    public static int attrz = 9;
    public static int attrz0;
    public static int attrz2 = 4;
    public static int attrz3 = 2;
    public static int attrz4 = 6;
    public static int attrz5 = 20;
    public static int attrz6 = 11;
    public static int attrz7 = 5;
    public static int attrz8 = 27;
    public static int attrz9 = 1;
    /**
     * Each array field hands every reader the same array object, so writing an element through
     * this field changes it for all code that reads it. Nine entries, positions 0 to 8. Its id
     * 2130969058 at position 3 also sits at position 2 of styleableT, so a position only has
     * meaning together with the array it indexes.
     */
    public static int[] styleablea = new int[] {
    16842964, 16843919, 16844096, 2130969058, 2130969092, 2130969424, 2130969425, 2130969426, 2130969971
};
    public static int[] styleablek = new int[] {
    2130969962, 2130969963, 2130969967, 2130969968
};
    public static int[] styleablel = new int[] {
    2130969420, 2130969421, 2130969422
};
    /**
     * Twenty-eight entries, positions 0 to 27. Inserting an id anywhere in an array shifts every
     * later entry up by one, so a field that held the old position of a later id would then select
     * a different one.
     */
    public static int[] styleablep = new int[] {
    2130968647, 2130968661, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968678, 2130968679, 
    2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130969243, 
    2130969244, 2130969343, 2130969519, 2130969523, 2130969627, 2130969629, 2130970281, 2130970282
};
    /**
     * Sixteen entries, positions 0 to 15. The single eight-digit id comes first, as the ascending
     * order requires.
     */
    public static int[] styleableS = new int[] {
    16843065, 2130969226, 2130969268, 2130969271, 2130969277, 2130969552, 2130969891, 2130969893, 2130970209, 2130970212, 
    2130970229, 2130970293, 2130970299, 2130970301, 2130970302, 2130970303
};
    public static int[] styleableT = new int[] {
    2130968621, 2130968669, 2130969058, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 
    2130969230, 2130969547, 2130969618, 2130969641, 2130969643, 2130969644, 2130969808
};
    public static int[] styleableU = new int[] {
    16843072, 2130968920, 2130969305, 2130969847, 2130969858
};
    /**
     * Twenty-five entries, positions 0 to 24. 2130969847 and 2130969858 sit at 22 and 23, a pair
     * that appears side by side in many of the arrays below.
     */
    public static int[] styleableX = new int[] {
    16843039, 16843040, 16843840, 2130968669, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 
    2130968704, 2130968705, 2130968706, 2130968707, 2130969202, 2130969457, 2130969458, 2130969459, 2130969641, 2130969643, 
    2130969644, 2130969648, 2130969847, 2130969858, 2130969890
};
    public static int[] styleablew0 = new int[] {
    2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 
    2130968775
};
    /**
     * Forty-two entries, positions 0 to 41, the second longest array. With styleableX7 it is one
     * of only two arrays in which a value of 41, such as attrm1, stays inside the bounds.
     */
    public static int[] styleabley0 = new int[] {
    16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968785, 2130968786, 2130968790, 
    2130968791, 2130968794, 2130968795, 2130968796, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 
    2130968804, 2130968809, 2130968810, 2130968811, 2130968813, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 
    2130968835, 2130968836, 2130969078, 2130969227, 2130969247, 2130969252, 2130969817, 2130969847, 2130969858, 2130969896, 
    2130970116, 2130970131
};
    public static int[] styleablen1 = new int[] {
    2130968784, 2130968805, 2130968806, 2130968807, 2130969844, 2130969921, 2130969922
};
    public static int[] styleablev1 = new int[] {
    2130969267, 2130969270, 2130969272, 2130969274, 2130969276
};
    public static int[] styleablew1 = new int[] {
    2130968826, 2130968829
};
    public static int[] styleablez1 = new int[] {
    2130968827, 2130969491, 2130969845
};
    /**
     * Thirty-three entries, positions 0 to 32, all of them ten-digit ids.
     */
    public static int[] styleableD1 = new int[] {
    2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968961, 2130969103, 2130969104, 2130969105, 
    2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969125, 2130969195, 
    2130969522, 2130969825, 2130969827, 2130969972, 2130969984, 2130969986, 2130970178, 2130970180, 2130970181, 2130970188, 
    2130970189, 2130970192, 2130970195
};
    public static int[] styleableE1 = new int[] {
    2130969358, 2130969359
};
    public static int[] styleableF1 = new int[] {
    2130968669, 2130969641, 2130969648
};
    public static int[] styleableG1 = new int[] {
    2130968841, 2130969058, 2130969115, 2130969116, 2130969227, 2130969896, 2130969910
};
    /**
     * Two entries; the first is also the only entry of styleablea2.
     */
    public static int[] styleableH1 = new int[] {
    2130968695, 2130968696
};
    /**
     * Seventeen entries, positions 0 to 16, the same length as styleableT and styleableL5.
     */
    public static int[] styleableK1 = new int[] {
    16842766, 2130968669, 2130968670, 2130968711, 2130969058, 2130969078, 2130969133, 2130969134, 2130969227, 2130969245, 
    2130969521, 2130969753, 2130969817, 2130969847, 2130969858, 2130969896, 2130970273
};
    /**
     * A single entry, so only position 0 is valid. A field left at its default of 0 reaches it,
     * and any field of 1 or more falls past the end. styleableF5, styleableI5, styleableJ5,
     * styleablep7, styleabler7 and styleableV7 also hold one entry each.
     */
    public static int[] styleablea2 = new int[] {
    2130968695
};
    public static int[] styleablec2 = new int[] {
    2130968669, 2130969455, 2130969457, 2130969458, 2130969459
};
    public static int[] styleabled2 = new int[] {
    2130969240, 2130969429
};
    public static int[] styleableg2 = new int[] {
    16843017, 16843264, 2130969197
};
    public static int[] styleablek2 = new int[] {
    2130969455, 2130969457, 2130969458, 2130969459, 2130969641, 2130969643, 2130969644, 2130969646, 2130969648
};
    public static int[] styleablel2 = new int[] {
    2130969266, 2130969273, 2130970225, 2130970227, 2130970228
};
    public static int[] styleablem2 = new int[] {
    2130968928, 2130968929, 2130968944, 2130969271, 2130969276
};
    public static int[] styleablen2 = new int[] {
    2130968662, 2130968663, 2130968664, 2130968665, 2130968669
};
    public static int[] styleablet2 = new int[] {
    2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465
};
    public static int[] styleableu2 = new int[] {
    16843296, 16843916, 2130969050, 2130969916, 2130969917, 2130969918, 2130969919
};
    /**
     * Twenty-four entries, positions 0 to 23, the same length as styleablee5.
     */
    public static int[] styleableC2 = new int[] {
    16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968669, 2130968670, 2130968972, 
    2130969058, 2130969246, 2130969248, 2130969250, 2130969251, 2130969253, 2130969254, 2130969637, 2130969817, 2130969847, 
    2130969858, 2130969975, 2130969976, 2130970194
};
    public static int[] styleablea3 = new int[] {
    16842766, 16843027, 2130968745, 2130969280, 2130969847, 2130969858
};
    public static int[] styleableh3 = new int[] {
    16842766, 16843027, 2130968783, 2130969280, 2130969844, 2130969847, 2130969858, 2130969922
};
    public static int[] styleablem3 = new int[] {
    16843277, 2130968669, 2130969003, 2130969004, 2130969005, 2130969006, 2130969624, 2130969765, 2130970316, 2130970317, 
    2130970318
};
    /**
     * Ten entries, positions 0 to 9. Its four leading eight-digit ids are consecutive and also sit
     * at positions 2 to 5 of styleableC2.
     */
    public static int[] styleablew3 = new int[] {
    16843191, 16843192, 16843193, 16843194, 2130969302, 2130969316, 2130969317, 2130969324, 2130969325, 2130969330
};
    public static int[] styleableH3 = new int[] {
    16843237, 2130968760, 2130968785, 2130968787, 2130968788, 2130968789, 2130968790, 2130969817, 2130969847, 2130969858, 
    2130969964, 2130969975, 2130969976
};
    public static int[] styleableS3 = new int[] {
    16843015, 2130968737, 2130968739, 2130968741, 2130968742, 2130968748, 2130968776, 2130968792, 2130969080, 2130969087, 
    2130970275
};
    public static int[] styleabled4 = new int[] {
    2130969965, 2130969966
};
    public static int[] styleablee4 = new int[] {
    2130969023, 2130969025, 2130969026, 2130969028, 2130969345
};
    /**
     * Both ids also occur in styleableS3, at positions 5 and 10, and the second one is the only
     * entry of styleabler7.
     */
    public static int[] styleablej4 = new int[] {
    2130968748, 2130970275
};
    /**
     * Its two ids are the pair found side by side in styleableX, styleabley0, styleableK1,
     * styleableE5, styleableX7 and others. Here they are at positions 0 and 1.
     */
    public static int[] styleablem4 = new int[] {
    2130969847, 2130969858
};
    public static int[] styleablep4 = new int[] {
    2130969000, 2130969974
};
    public static int[] styleables4 = new int[] {
    2130970141, 2130970142, 2130970143, 2130970144, 2130970214, 2130970215, 2130970216
};
    public static int[] styleableA4 = new int[] {
    16843958, 16844144, 16844159, 2130969193, 2130969428
};
    public static int[] styleableG4 = new int[] {
    16842804, 16844159, 2130969428
};
    public static int[] styleableK4 = new int[] {
    2130968669, 2130968828, 2130969334
};
    public static int[] styleableL4 = new int[] {
    2130969449, 2130969451, 2130969618, 2130969985, 2130970179
};
    /**
     * Twelve entries, positions 0 to 11. A value of 11, such as attrQ3, lands on its last slot.
     */
    public static int[] styleableR4 = new int[] {
    16843093, 16843097, 16843173, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969100, 2130969114, 
    2130969456, 2130969847
};
    public static int[] styleablee5 = new int[] {
    2130968615, 2130968669, 2130969058, 2130969241, 2130969242, 2130969249, 2130969299, 2130969301, 2130969303, 2130969306, 
    2130969308, 2130969309, 2130969313, 2130969314, 2130969315, 2130969327, 2130969328, 2130969329, 2130969330, 2130969338, 
    2130969339, 2130969342, 2130969544, 2130969546
};
    public static int[] styleableD5 = new int[] {
    2130968840, 2130968953, 2130969092, 2130969099, 2130969101, 2130969102, 2130969219, 2130969220, 2130969311, 2130969323, 
    2130969548, 2130969641, 2130969646, 2130969648, 2130969829, 2130969847, 2130969858, 2130969982
};
    /**
     * Thirty-eight entries, positions 0 to 37. Any value of 38 or more, such as attra7 = 38, falls
     * outside it.
     */
    public static int[] styleableE5 = new int[] {
    16842931, 16842964, 16842973, 16843039, 2130968714, 2130969025, 2130969026, 2130969048, 2130969058, 2130969075, 
    2130969219, 2130969301, 2130969304, 2130969307, 2130969308, 2130969309, 2130969310, 2130969315, 2130969316, 2130969317, 
    2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969326, 2130969328, 2130969330, 2130969331, 2130969546, 
    2130969847, 2130969858, 2130969959, 2130969978, 2130969979, 2130969980, 2130969981, 2130970203
};
    public static int[] styleableF5 = new int[] {
    2130969491
};
    public static int[] styleableH5 = new int[] {
    2130969553, 2130970279
};
    public static int[] styleableI5 = new int[] {
    2130969281
};
    public static int[] styleableJ5 = new int[] {
    2130968703
};
    public static int[] styleableL5 = new int[] {
    16842804, 16843039, 16843087, 16843088, 2130968669, 2130969008, 2130969011, 2130969058, 2130969196, 2130969228, 
    2130969424, 2130969425, 2130969618, 2130969975, 2130969976, 2130970113, 2130970177
};
    /**
     * Twenty-nine entries, positions 0 to 28. A value of 28, such as attrA8 or attra1, reaches its
     * last slot, and no shorter array has a position 28.
     */
    public static int[] styleableM5 = new int[] {
    16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633, 2130968634, 2130968651, 
    2130968659, 2130968669, 2130968830, 2130968919, 2130969010, 2130969203, 2130969219, 2130969228, 2130969255, 2130969351, 
    2130969761, 2130969762, 2130969835, 2130969836, 2130969837, 2130969983, 2130970013, 2130970274, 2130970290
};
    /**
     * Ten entries, positions 0 to 9, exactly the span covered by attrq through attrz.
     */
    public static int[] styleableN5 = new int[] {
    2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977
};
    public static int[] styleableY5 = new int[] {
    2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130969847, 2130969858, 2130969975, 
    2130969976
};
    public static int[] styleablei6 = new int[] {
    16843039, 16843040, 16843840, 2130968669, 2130968697, 2130968966, 2130969847, 2130969858
};
    /**
     * Forty-one entries, positions 0 to 40. attrc7 = 40 and attrl1 = 40 reach its last slot
     * exactly, and 41 would be one past it.
     */
    public static int[] styleableo6 = new int[] {
    16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968777, 2130969217, 2130969218, 2130969337, 
    2130969340, 2130969554, 2130970138, 2130970139, 2130970140, 2130970145, 2130970146, 2130970147, 2130970151, 2130970152, 
    2130970153, 2130970154, 2130970155, 2130970159, 2130970160, 2130970161, 2130970162, 2130970209, 2130970210, 2130970211, 
    2130970213, 2130970217, 2130970218, 2130970219, 2130970220, 2130970221, 2130970222, 2130970223, 2130970224, 2130970226, 
    2130970228
};
    /**
     * Three entries, positions 0 to 2, so only values of 0, 1 or 2 fall inside it. styleablel,
     * styleablez1, styleableF1, styleableg2, styleableG4, styleableK4, styleables7 and styleablet9
     * have the same bound.
     */
    public static int[] styleabled7 = new int[] {
    2130969925, 2130969926, 2130969927
};
    public static int[] styleablee7 = new int[] {
    16843039, 2130968613, 2130968637, 2130968666, 2130968669, 2130968670, 2130969058, 2130969517, 2130969847, 2130969858
};
    public static int[] styleablep7 = new int[] {
    2130970304
};
    public static int[] styleabler7 = new int[] {
    2130970275
};
    public static int[] styleables7 = new int[] {
    16842754, 16842994, 16843087
};
    /**
     * Twenty-seven entries, positions 0 to 26, all ten-digit ids in one close ascending block.
     */
    public static int[] styleablet7 = new int[] {
    2130970020, 2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970026, 2130970027, 2130970028, 2130970029, 
    2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037, 2130970038, 2130970039, 
    2130970040, 2130970041, 2130970043, 2130970044, 2130970046, 2130970047, 2130970048
};
    public static int[] styleableV7 = new int[] {
    2130970121
};
    /**
     * Seventy-five entries, positions 0 to 74, by far the longest array. It is the only one in
     * which the values 42 to 74, held by the fields from attrO8 upward, stay in bounds. For
     * example, attrs9 = 74 selects its final id, while in styleabley0 the same value would land 33
     * past the last position.
     */
    public static int[] styleableX7 = new int[] {
    16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968719, 2130968720, 2130968721, 
    2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968978, 2130968979, 
    2130968980, 2130968981, 2130968982, 2130968983, 2130968987, 2130968988, 2130969067, 2130969068, 2130969069, 2130969070, 
    2130969071, 2130969072, 2130969073, 2130969074, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 
    2130969088, 2130969089, 2130969098, 2130969222, 2130969223, 2130969224, 2130969225, 2130969233, 2130969234, 2130969235, 
    2130969236, 2130969237, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969688, 2130969689, 2130969690, 
    2130969749, 2130969750, 2130969751, 2130969847, 2130969858, 2130969952, 2130969953, 2130969954, 2130969955, 2130969956, 
    2130969957, 2130969958, 2130970009, 2130970010, 2130970011
};
    /**
     * Shares its first id with styleableG4, styleabley0, styleableL5, styleableM5 and styleablex9,
     * each of which also has it at position 0.
     */
    public static int[] styleablet9 = new int[] {
    16842804, 2130969076, 2130969077
};
    /**
     * Nine entries, positions 0 to 8, the last array declared. Its seven leading eight-digit ids
     * come before two ten-digit ones, in line with the ascending order that every array keeps.
     */
    public static int[] styleablex9 = new int[] {
    16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968669, 2130969895
};
}
