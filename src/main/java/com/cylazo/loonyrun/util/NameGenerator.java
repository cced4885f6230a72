/*
 * Makes random names, ratings, outfit strings of garment order values, and a weighted character
 * index. Each name either comes from a fixed list of first names, possibly with digits added, or
 * is built letter by letter, alternating consonants and vowels. The outfit and character picks
 * read the Wardrobe and CharacterManager singletons. A rating can feed buildOutfitDescription,
 * where a higher rating gives more items, and pickWeightedIndex, where a lower rating favours
 * indices 0 and 1.
 */
package com.cylazo.loonyrun.util;

import com.cylazo.loonyrun.ClothingSlot;
import com.cylazo.loonyrun.CharacterManager;
import com.cylazo.loonyrun.Garment;
import com.cylazo.loonyrun.Wardrobe;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Random names, ratings, outfit strings and character picks, all drawn from unseeded Math.random,
 * so results cannot be replayed.
 */
public class NameGenerator {

    /**
     * Letter pools for built names; each pick is uniform over its array.
     */
    private static final String vowels[] = { "a", "e", "i", "o", "u", };
    private static final String consonants[] = { "b", "c", "d", "f", "g", "h", "j", "k", "l", "m", "n", "p", "q", "r", "s", "t", "v", "w", "x", "y", "z" };

    /**
     * Some entries appear twice, such as Maria, Emory, Whitney and Eboni, which doubles their
     * chance of being drawn.
     */
    private static final String firstNames[]= {
            "John",
            "Toni",
            "Antonio",
            "Kevin",
            "Lola",
            "Manuel",
            "Trynda",
            "Ashe",
            "Zed",
            "Shaco",
            "Johnny",
            "Mario",
            "Luigi",
            "Peach",
            "Bowser",
            "Toad",
            "Koopa",
            "Troopa",
            "Snake",
            "Lucian",
            "Whitney",
            "Nathan",
            "Sergio",
            "Iris",
            "Naiara",
            "Maria",
            "Patricia",
            "Jorge",
            "Jose",
            "Luis",
            "Peter",
            "Emory",
            "Leland",
            "Marta",
            "James",
            "Toney",
            "Cristian",
            "Cristina",
            "Deangelo",
            "Jarvis",
            "Kristofer",
            "Rolando",
            "Daren",
            "Ezekiel",
            "Coy",
            "Silas",
            "Riley",
            "Vicente",
            "Floyd",
            "Donte",
            "Broderick",
            "Rocky",
            "Hunter",
            "Brent",
            "Vito",
            "Sylvester",
            "Danny",
            "Justin",
            "Frankie",
            "Perry",
            "Dirk",
            "Rueben",
            "Oswaldo",
            "Sammy",
            "Elvis",
            "Stanley",
            "Burton",
            "Bryce",
            "Daron",
            "Curt",
            "Julian",
            "Jarred",
            "Quincy",
            "Alvin",
            "Edison",
            "Gail",
            "Marshall",
            "Donnie",
            "Maria",
            "Ulysses",
            "Eugenio",
            "Danilo",
            "Ken",
            "Lanny",
            "Nathanial",
            "Palmer",
            "Deandre",
            "Marlin",
            "Alphonse",
            "Gary",
            "Everette",
            "Larry",
            "Emory",
            "Irvin",
            "Alfred",
            "Nicky",
            "Arturo",
            "Gil",
            "Whitney",
            "Joey",
            "Chad",
            "Gilbert",
            "Harvey",
            "Joaquin",
            "Denny",
            "Eldon",
            "Harley",
            "Vincenzo",
            "Alan",
            "Solomon",
            "Brooks",
            "Glen",
            "Lawerence",
            "Sonny",
            "Dane",
            "Clint",
            "Johnson",
            "Hai",
            "Tyler",
            "Napoleon",
            "Shayne",
            "Eusebio",
            "Carlos",
            "Brock",
            "Norman",
            "Carlo",
            "Woodrow",
            "Darin",
            "Tyrone",
            "Dennis",
            "Terrence",
            "Willy",
            "Conrad",
            "Judy",
            "Jenice",
            "Karole",
            "Colleen",
            "Maddie",
            "Juanita",
            "Cathie",
            "Darcel",
            "Briana",
            "Simona",
            "Maris",
            "Eboni",
            "Kathlyn",
            "Darcy",
            "Shelly",
            "Cori",
            "Chanda",
            "Verline",
            "Lucinda",
            "Aida",
            "Candice",
            "Moon",
            "Adelle",
            "Thi",
            "Ilda",
            "Ngan",
            "Clarice",
            "Alexa",
            "Enid",
            "Lorinda",
            "Alanna",
            "Janet",
            "Rosina",
            "Tasha",
            "Lakenya",
            "Lynette",
            "Hang",
            "Angelia",
            "Assunta",
            "Glady",
            "Francesca",
            "Mikaela",
            "Etta",
            "Erline",
            "Brinda",
            "Hee",
            "Crystal",
            "Beth",
            "Lelah",
            "Caroline",
            "Tabetha",
            "Shera",
            "Vena",
            "Julene",
            "Janina",
            "Jessenia",
            "Michelle",
            "Nora",
            "Merlene",
            "Ashlee",
            "Bridgette",
            "Whitley",
            "Carissa",
            "Matilde",
            "Vesta",
            "Laurel",
            "Chelsie",
            "Candida",
            "Madonna",
            "Gricelda",
            "Goldie",
            "Zoraida",
            "Kandace",
            "Gearldine",
            "Adriana",
            "Rasheeda",
            "Ja",
            "Isadora",
            "Heike",
            "Jessika",
            "Valery",
            "Shante",
            "Tona",
            "Deann",
            "Eboni",
            "Debbi",
            "Lala",
            "Trina",
            "Deedra",
            "Caryl",
            "Vivienne",
            "Guillermina",
            "Teresita",
            "Amada",
            "Elyse",
            "Waneta",
            "Dorcas",
            "Jona",
            "Cara",
            "Linda"
    };

    public static String generateName() {
        // build name
        String name = "";

        // Gives 4 to 8: Math.random()*5 stays below 5, so adding 4 and truncating yields 4..8.
        int desiredLength = (int)(Math.random() * 5 + 4);

        // 50% chance of building letter by letter; otherwise a list name is taken whole.
        boolean buildFirstNames = false;
        if (Math.random() > 0.5) {
            buildFirstNames = true;
        }

        // 60% chance; only the letter-by-letter branch reads it.
        boolean buildFirstNamesNoRestrict = false;
        if (Math.random() > 0.4) {
            buildFirstNamesNoRestrict = true;
        }

        boolean includeUpperChar = false;
        if (Math.random() > 0.5) {
            includeUpperChar = true;
        }

        // 33% chance of adding trailing digits.
        boolean includeDigits = false;
        if (Math.random() < 0.33) {
            includeDigits = true;
        }

        boolean startWithConsonant = false;
        if (Math.random() > 0.5) {
            startWithConsonant = true;
        }

        int numDigits = 0;
        if (includeDigits) {
            // Gives 1..3, clamped to 2, so one digit has a 1/3 chance and two digits a 2/3 chance;
            // the digits shorten the target only for built names.
            numDigits = (int) (Math.random() * 3 + 1);
            if (numDigits > 2) {
                numDigits = 2;
            }
            desiredLength -= numDigits;
        }

        if (buildFirstNames) {
            boolean multiLetterDone = false;

            // Each pass adds one or two letters, and the list-name step can add or cut many, so
            // the result can pass desiredLength; the cut to 8 after the loop bounds it.
            while (name.length() < desiredLength) {
                if (buildFirstNamesNoRestrict){
                    name += randomFirstName();
                    // The whole name so far is cut to a random prefix of 2 to length-1 chars, so
                    // "Lola" keeps "Lo" or "Lol"; this always leaves two or more chars, so such
                    // names never get the capital first letter below.
                    name = name.substring(0, (int)(Math.random() * (name.length() - 2) + 2));
                }

                // An empty name gets one capital letter, and the flag flips so that consonants and
                // vowels alternate from then on.
                if (name.length() < 1) {
                    if (startWithConsonant) {
                        name += randomConsonants(1).toUpperCase();
                        startWithConsonant = false;
                    } else {
                        name += randomVowels(1).toUpperCase();
                        startWithConsonant = true;
                    }
                } else {
                    if (startWithConsonant) {
                        // A consonant pair, at a 30% chance, is allowed only while no pair of
                        // either kind has been added; a vowel pair has no such limit.
                        if (!multiLetterDone && Math.random() < 0.3) {
                            String chars = randomConsonants(2);
                            multiLetterDone = true;
                            startWithConsonant = false;
                            // With includeUpperChar, each added group is upper-cased at a 30%
                            // chance.
                            if (includeUpperChar && Math.random() < 0.3) {
                                chars = chars.toUpperCase();
                            }
                            name += chars;
                        } else {
                            String chars = randomConsonants(1);
                            startWithConsonant = false;

                            if (includeUpperChar && Math.random() < 0.3) {
                                chars = chars.toUpperCase();
                            }

                            name += chars;
                        }
                    } else {
                        if (Math.random() < 0.3) {
                            String chars = randomVowels(2);
                            multiLetterDone = true;
                            startWithConsonant = true;
                            if (includeUpperChar && Math.random() < 0.3) {
                                chars = chars.toUpperCase();
                            }
                            name += chars;
                        } else {
                            String chars = randomVowels(1);
                            startWithConsonant = true;
                            if (includeUpperChar && Math.random() < 0.3) {
                                chars = chars.toUpperCase();
                            }
                            name += chars;
                        }
                    }
                }
            }

            // Caps the letters at 8 before any digits, so a built name has at most 10 chars.
            if (name.length() > 8) {
                name = name.substring(0, 8);
            }

            if (includeDigits) {
                // Post-decrement: with two digits the first is 8 or 9 and the last is 0..9, as in
                // 87; a single digit is 0..9.
                while (numDigits-- > 0) {
                    if (numDigits > 0) {
                        name += (int)(Math.random() * 2 + 8);
                    } else {
                        name += (int)(Math.random() * 10);
                    }
                }
            }
        } else {
            name = randomFirstName();

            // List names are cut to 8 chars, or to 6 when digits follow, so these names stay
            // within 8 chars.
            int max = 8;
            if (includeDigits) {
                max = 6;
            }

            if (name.length() > max) {
                name = name.substring(0, max);
            }

            if (includeDigits) {
                while (numDigits-- > 0) {
                    if (numDigits > 0) {
                        if (Math.random() < 0.75){
                            // (int)(r*3+8) is 8, 9 or 10, and mod 10 maps these to 8, 9 or 0.
                            name += (int)(Math.random() * 3 + 8) % 10;
                        } else {
                            // In the other 25% of cases the first digit is 1..7.
                            name += (int)(Math.random() * 7 + 1);
                        }
                    } else {
                        name += (int)(Math.random() * 10);
                    }
                }
            }
        }

        return name;
    }

    /**
     * Each char is drawn on its own, so repeats such as "aa" can occur.
     */
    private static String randomVowels(int numChars) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < numChars; i++) {
            builder.append(vowels[(int)(Math.random() * vowels.length)]);
        }

        return builder.toString();
    }

    private static String randomConsonants(int numChars) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < numChars; i++) {
            builder.append(consonants[(int)(Math.random() * consonants.length)]);
        }

        return builder.toString();
    }

    private static String randomFirstName() {
        // Truncating a random value below 1 times the length keeps the index within 0..length-1.
        return firstNames[(int)(Math.random() * firstNames.length)];
    }

    /**
     * The draw is uniform in 30%..170% of average. Above 2600 the excess e is redrawn within
     * -e..0.5e: average 2000 can draw 3000, so e = 400 and the result is 2200..2799. A negative
     * draw, from a negative average or an excess over 2600, is clamped to 0.
     */
    public static int randomRating(int average) {
        // Both bounds are truncated: average 1000 gives 300..1700, and since the random value
        // stays below 1, the draw is 300..1699.
        int min = (int)(average * 0.3f);
        int max = (int)(average * 1.7f);
        int amount = (int)(min + (Math.random() * (max - min)));

        if (amount > 2600)
        {
            amount -= 2600;
            amount = (int)(Math.random() * (amount * 1.5) - amount) + 2600;
        }
        if (amount < 0)
        {
            amount = 0;
        }

        return amount;
    }

    public static String buildOutfitDescription(int rating) {
        int maxItems = 1;
        int minItems = 0;

        // Item counts by rating, upper bound exclusive: over 1500 gives 3..6, over 1000
        // gives 2..5, over 500 gives 1..3, over 150 gives 0..1, and 150 or less always gives 0.
        if (rating > 1500) {
            minItems = 3;
            maxItems = 7;
        } else if (rating > 1000) {
            minItems = 2;
            maxItems = 6;
        } else if (rating > 500) {
            minItems = 1;
            maxItems = 4;
        } else if (rating > 150) {
            minItems = 0;
            maxItems = 2;
        }

        // Uniform over minItems..maxItems-1, so at most 6 items, one fewer than the seven slots,
        // which keeps the slot index below in range.
        int numItems = (int) (minItems + (Math.random() * (maxItems - minItems)));
        // Fixed bases plus a random 0..1 make Gafas the likeliest slot to come first and Guantes
        // the least likely; after the descending sort, each item takes the next heaviest slot, so
        // no slot repeats.
        double gafasWeight = 0.9 + Math.random();
        double accesorioCaraWeight = 0.8 + Math.random();
        double sombreroWeight = 0.8 + Math.random();
        double camisaWeight = 0.6 + Math.random();
        double pantalonWeight = 0.6 + Math.random();
        double zapatosWeight = 0.3 + Math.random();
        double guantesWeight = 0.1 + Math.random();

        WeightedClothing[] weightedClothing = {
                new WeightedClothing(ClothingSlot.Gafas,gafasWeight),
                new WeightedClothing(ClothingSlot.AccesorioCara, accesorioCaraWeight),
                new WeightedClothing(ClothingSlot.Sombrero, sombreroWeight),
                new WeightedClothing(ClothingSlot.Camisa, camisaWeight),
                new WeightedClothing(ClothingSlot.Pantalon, pantalonWeight),
                new WeightedClothing(ClothingSlot.Zapatos,zapatosWeight),
                new WeightedClothing(ClothingSlot.Guantes,guantesWeight)
        };
        Arrays.sort(weightedClothing);
        int weightedClothingIndex = 0;

        String outfitDescription = "";
        // The wardrobe must hold at least one garment for each slot picked, because the draw below
        // repeats until one matches; an empty list makes get(0) throw.
        CopyOnWriteArrayList<Garment> garments = Wardrobe.getInstance(null).getItems();
        while (numItems-- > 0) {
            ClothingSlot wantedSlot = weightedClothing[weightedClothingIndex++].clothingType;

            // Randomly fetch garments until you find one in the required category.
            int garmentIndex = (int) (Math.random() * garments.size());
            Garment fetchedGarment = garments.get(garmentIndex);
            while(fetchedGarment.getSlot() != wantedSlot) {
                garmentIndex = (int) (Math.random() * garments.size());
                fetchedGarment = garments.get(garmentIndex);
            }

            // Order values are joined with spaces, trim drops the last space, and zero items give
            // an empty string.
            outfitDescription += garments.get(garmentIndex).getOrder() + " ";
        }

        outfitDescription = outfitDescription.trim();
        return outfitDescription;
    }

    /**
     * Needs at least two characters. Indices 0 and 1 get a bonus of 0.1 + max(0, 0.5 -
     * rating/2000): 0.6 at rating 0, 0.35 at 500, and 0.1 from 1000 up. Every index then adds a
     * random 0..1 and the highest total wins, with ties going to the lower index.
     */
    public static int pickWeightedIndex(int rating) {
        int selectedIndex = 0;

        // One weight per character known to CharacterManager, each starting at 0.0.
        double[] weights = new double[CharacterManager.getInstance(null).getCharacters().size()];
        for (int i = 0; i < weights.length; i++) {
            weights[i] = 0.0;
        }

        double lowRatingBonus = 0.50f;

        // Float division, so a rating under 1000 leaves part of the bonus: 200 leaves 0.4.
        lowRatingBonus -= (rating / 2000.0f);

        if (lowRatingBonus < 0) {
            lowRatingBonus = 0;
        }

        weights[0] = 0.1 + lowRatingBonus;
        weights[1] = 0.1 + lowRatingBonus;

        for (int i = 0; i < weights.length; i++) {
            weights[i] = weights[i] + Math.random();
        }

        int i = 1;
        while (i < weights.length) {
            if (weights[i] > weights[selectedIndex]) {
                selectedIndex = i;
            }

            i++;
        }

        return selectedIndex;
    }
}
