/*
 * Checks the math and scoring layer without any UI. It builds many seeded random equations for
 * each strategy and level, and checks how an integer element splits into a sign and digits. It
 * also checks how GameProcessor judges typed digits and delete, scores right answers, applies the
 * game-over error penalty with its 30 floor, and mixes only the operators whose bits are set.
 */
package com.pelbelor.calculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelbelor.math.U;
import com.pelbelor.math.element.Element;
import com.pelbelor.math.element.ElementFactory;
import com.pelbelor.math.element.Sign;
import com.pelbelor.math.equations.DividStrategy;
import com.pelbelor.math.equations.Equation;
import com.pelbelor.math.equations.MultiStrategy;
import com.pelbelor.math.equations.PlusStrategy;
import com.pelbelor.math.equations.Strategy;
import com.pelbelor.math.equations.SubStrategy;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the game rests on: equations, the digit split, input and scoring. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void eachStrategysAnswerMatchesItsEquationWithinItsDigitRange() {
		// A fixed seed makes any failing equation repeat on every run.
		Random r = new Random(7);
		// Per level, the exact digit counts for '*' operands, and for the quotient and divisor of
		// '/'; level 3, for instance, expects 2 and 2.
		int[][] maxDigits = { { 1, 1, 2 }, { 2, 1, 3 }, { 2, 2, 4 }, { 3, 2, 5 } }; // a, b, answer for * and /
		for (int level = 1; level <= 4; level++) {
			for (int i = 0; i < 200; i++) {
				Strategy[] all = { new PlusStrategy(level, r), new SubStrategy(level, r), new MultiStrategy(level, r), new DividStrategy(level, r) };
				for (Strategy s : all) {
					Equation e = Equation.create(s);
					int a = e.getElementAt(0).getIntVal();
					char op = ((Sign) e.getElementAt(1)).getCharVal();
					int b = e.getElementAt(2).getIntVal();
					int answer = e.answer().getIntVal();
					assertEquals('=', ((Sign) e.getElementAt(3)).getCharVal());
					switch (op) {
					case '+':
						assertEquals(a + b, answer);
						assertTrue(a >= 0 && b >= 0 && U.getLength(a) <= level && U.getLength(b) <= level);
						break;
					case '-':
						assertEquals(a - b, answer);
						// A subtraction never gives a negative answer.
						assertTrue(b >= 0 && answer >= 0 && U.getLength(a) <= level);
						break;
					case '*':
						assertEquals(a * b, answer);
						assertEquals(maxDigits[level - 1][0], U.getLength(a));
						assertEquals(maxDigits[level - 1][1], U.getLength(b));
						break;
					default:
						// Division is always exact: the dividend equals the quotient times the
						// divisor.
						assertEquals(a, answer * b);
						assertEquals(maxDigits[level - 1][0], U.getLength(answer));
						assertEquals(maxDigits[level - 1][1], U.getLength(b));
					}
				}
			}
		}
	}

	@Test
	public void intElementSplitsIntoSignAndDigits() {
		assertEquals("305", digits(ElementFactory.buildIntElement(305)));
		assertEquals("-42", digits(ElementFactory.buildIntElement(-42)));
		assertEquals("0", digits(ElementFactory.buildIntElement(0)));
		// The element's length() is 2 even though its parts spell three characters.
		assertEquals(2, ElementFactory.buildIntElement(-42).length());
	}

	private static String digits(Element e) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < e.elementsLength(); i++) {
			s.append(e.getElementAt(i).getStringVal());
		}
		return s.toString();
	}

	@Test
	public void processorJudgesInputAndDeleteAndScores() {
		GameContext ctx = new GameContext();
		ctx.setSignType(GameContext.MULTI);
		ctx.setLength(2);
		GameProcessor p = new GameProcessor(ctx);
		String answer = p.question().answer().getStringVal(); // 3 or more digits
		// A first digit that is surely wrong, with 9 wrapping to 0.
		int wrong = (answer.charAt(0) - '0' + 1) % 10;
		p.input(wrong);
		// Delete removes the wrong digit, so the full answer typed next still counts as right.
		p.input(GameProcessor.INPUT_DELETE);
		type(p, answer);
		assertTrue(p.isAnswered() && p.isAnswerRight());
		// 2 and 1 digit numbers: 8 + 1, and '*' with one operator on: 5 + 3 * 5
		assertEquals(29, p.getScore());

		p.question();
		// Zeros of the answer's length, which is 3 or more digits, can never match it.
		type(p, "0000000".substring(0, answer.length()));
		assertTrue(p.isAnswered());
		assertFalse(p.isAnswerRight());
		assertEquals(1, p.getRightCount());
		assertEquals(1, p.getErrorCount());

		// With 5 errors the score of 29 stays as it is, since scores of 30 or less are left alone.
		p.setErrorCount(5);
		p.onGameOver();
		assertEquals(29, p.getScore()); // 30 or less stays

		p.update();
		assertEquals(0, p.getScore());
		for (int i = 0; i < 2; i++) {
			type(p, p.question().answer().getStringVal());
		}
		p.setErrorCount(3);
		p.onGameOver();
		// Two right answers at 29 each make 58, and 3 errors take it down to 55.
		assertEquals(58 - 3, p.getScore());
		p.setErrorCount(40);
		p.onGameOver();
		assertEquals(30, p.getScore()); // the floor
	}

	private static void type(GameProcessor p, String digits) {
		for (char c : digits.toCharArray()) {
			p.input(c - '0');
		}
	}

	@Test
	public void processorMixesTheChosenOperatorsOnly() {
		GameContext ctx = new GameContext();
		// The operator bits are combined with OR; the cast is needed because the OR of two bytes
		// is an int.
		ctx.setSignType((byte) (GameContext.SUB | GameContext.DIVID));
		ctx.setLength(1);
		GameProcessor p = new GameProcessor(ctx);
		boolean sub = false, divid = false;
		for (int i = 0; i < 200; i++) {
			char op = ((Sign) p.question().getElementAt(1)).getCharVal();
			assertTrue(op == '-' || op == '/');
			sub |= op == '-';
			divid |= op == '/';
		}
		// Over 200 questions, both chosen operators must appear.
		assertTrue(sub && divid);
	}
}
