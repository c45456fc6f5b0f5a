/*
 * Two helpers that produce random integers, one based on Math.random and one on java.util.Random.
 */
package com.lanvarex.connect.common;

import java.util.Random;

public class RandomNumberGeneratorUtils {

	public static int generateRandomNumber(int numberToBeGenerated) {
		int randomNumber = 0;
		// Only the last draw is kept, giving a value from 0 to numberToBeGenerated - 1. Zero or
		// negative input skips the loop and returns 0.
		for (int i = 0; i < numberToBeGenerated; i++) {
			randomNumber = (int) (Math.random() * numberToBeGenerated);
		}

		return randomNumber;
	}

	public static int randInt(int min, int max) {
		Random rand = new Random();
		// Both ends are inclusive: randInt(3, 5) returns 3, 4 or 5.
		return rand.nextInt((max - min) + 1) + min;
	}

}
