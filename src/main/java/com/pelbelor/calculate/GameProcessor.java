/*
 * Drives one round of play. update() turns the context's operator mask into a pool of signs and
 * resets all counters, question() draws a random operator, builds an Equation through the matching
 * strategy and records its answer, and input() builds the player's number digit by digit until it
 * has as many digits as the answer. A right answer adds a score that grows with operand lengths
 * and operator kind, and onGameOver() then deducts errors. question() must be called before
 * input(), because update() leaves answerLength at 0.
 */
package com.pelbelor.calculate;

import android.util.Log;

import com.pelbelor.math.element.Element;
import com.pelbelor.math.element.IntElement;
import com.pelbelor.math.element.Sign;
import com.pelbelor.math.equations.DividStrategy;
import com.pelbelor.math.equations.Equation;
import com.pelbelor.math.equations.MultiStrategy;
import com.pelbelor.math.equations.PlusStrategy;
import com.pelbelor.math.equations.Strategy;
import com.pelbelor.math.equations.SubStrategy;

import java.util.Random;

/**
 * 游戏流程控制
 */
public class GameProcessor {
	
	public static final int INPUT_DELETE = -1;
	
	private static final String TAG = "GameProcessor";
	
	private GameContext ctx = null;
	
	/**
	 * Operators allowed this game, in the fixed order + - * /, with at least one entry.
	 */
	private char[] sign = null;
	
	private char nSign;
	
	private Random random = null;
	
	/**
	 * Expected result and its digit count, set by question() and used by input() to decide when to
	 * check.
	 */
	private int answer = 0;
	private int answerLength = 0;
	private int input = 0;
	private int inputLength = 0;
	private int rightCount = 0;
	private int errorCount = 0;
	private boolean answered = false;
	private boolean answerRight = false;
	// 最后得分量化为整数
	private int score = 0;
	
	
	
	private Equation equation = null;
	
	public GameProcessor(GameContext ctx) {
		super();
		this.ctx = ctx;
		this.random = new Random();
		update();
	}
	
	public int getRightCount() {
		return rightCount;
	}

	public void setRightCount(int rightCount) {
		this.rightCount = rightCount;
	}

	public int getErrorCount() {
		return errorCount;
	}

	public void setErrorCount(int errorCount) {
		this.errorCount = errorCount;
	}

	/**
	 * Counts the set flags to size the array, then fills it; a mask with no known bits falls back
	 * to '+' alone.
	 */
	public void update(){
		byte t = ctx.getSignType();
		int num = 0;
		if((t&GameContext.PLUS)>0){
			num ++;
		}
		
		if((t&GameContext.SUB)>0){
			num ++;
		}
		
		if((t&GameContext.MULTI)>0){
			num ++;
		}
		
		if((t&GameContext.DIVID)>0){
			num ++;
		}
		if(num==0) {
			num ++;
		}
		
		sign = new char[num];
		
		num = 0;
		if((t&GameContext.PLUS)>0){
			sign[num++] = '+';
		}
		
		if((t&GameContext.SUB)>0){
			sign[num++] = '-';
		}
		
		if((t&GameContext.MULTI)>0){
			sign[num++] = '*';
		}
		
		if((t&GameContext.DIVID)>0){
			sign[num++] = '/';
		}
		if(num==0) {
			sign[num++] = '+';
		}
	answer = 0;
	answerLength = 0;
	input = 0;
	inputLength = 0;
	rightCount = 0;
	errorCount = 0;
	score = 0;
	// answered is true so callers treat the processor as waiting for a new question.
	answered = true;
	answerRight = false;
	equation = null;
	}
	
	public boolean isAnswered(){
		return answered;
	}
	
	/**
	 * Digits are appended in decimal, so entering 4 then 2 gives 42.
	 */
	public void input(int i){
		if(INPUT_DELETE == i){
			// Delete drops the last digit; inputLength does not go below 0.
			input = input/10;
			if(inputLength > 0){
				inputLength --;
			}
		}else{
			input = input*10 + i;
			inputLength ++;
			
			// The answer is checked only when the digit count equals the answer's length, so
			// answer 15 is judged after the second digit.
			if(inputLength == answerLength){
				if(input == answer){
					right();
				}else{
					error();
				}
			}
		}
	}
	
	private void right(){
		rightCount++;
		score();
		answerRight = true;
		answered = true;
		Log.d(TAG, "rightCount["+rightCount+"]   errorCount["+errorCount+"]");
	}
	
	private void error(){
		errorCount++;
		answerRight = false;
		answered = true;
		Log.d(TAG, "rightCount["+rightCount+"]   errorCount["+errorCount+"]");
	}
	
	public Equation question(){
		if(sign.length == 1){
			nSign = sign[0];
		}else{
			// nextInt() may be negative, so the remainder lies between -(n-1) and n-1 and a
			// negative index is turned into its absolute value; for example -7 % 3 is -1, which
			// picks sign[1].
			int sIndex = random.nextInt()%sign.length;
			nSign = sIndex>0?sign[sIndex]:sign[-sIndex];
		}
		Strategy str = null;
		switch (nSign) {
		case '+':
			str = new PlusStrategy(ctx.getLength(), random);
			break;
		case '-':
			str = new SubStrategy(ctx.getLength(), random);
			break;
		case '*':
			str = new MultiStrategy(ctx.getLength(), random);
			break;
		case '/':
			str = new DividStrategy(ctx.getLength(), random);
			break;
		}
		
		equation = Equation.create(str);
		
		// Answer and length are cached because input() compares against them on every digit.
		answer = equation.answer().getIntVal();
		answerLength = equation.answer().length();
		
		initQuestionStatus();
		
		return equation;
	}
	
	public boolean isAnswerRight(){
		return answerRight;
	}
	
	private void initQuestionStatus(){
		answered = false;
		answerRight = false;
		inputLength = 0;
		input = 0;
	}
	
	/**
	 * 游戏结束
	 */
	public void onGameOver(){
		// Scores above 30 lose one point per error but never drop below 30; for example 40 with 15
		// errors becomes 30, while a score of 25 is left as is.
		int min = 30;
		if(score > min){
			score -= errorCount;
			score = score < min ? min : score;
		}
	}
	
	/**
	 * 得分计算
	 */
	public void score(){
		// Called from right() while equation is still the current question.
		int num = equation.length();
		int newScore = 0;
		int length = 0;
		// 计算数的加分
		for(int i=0; i<num; i++){
			Element e = equation.getElementAt(i);
			if(e instanceof IntElement){
				int tempLen = ((IntElement)e).length();
				// Each integer adds the cube of its digit count; operands of lengths 2 and 1 give
				// 8 + 1 = 9, and their total length 3 feeds the operator bonus.
				newScore += tempLen * tempLen * tempLen;
				length += tempLen;
			}
		}
		
		// 计算运算符号的加分
		for(int i=0; i<num; i++){
			Element e = equation.getElementAt(i);
			if(e instanceof Sign){
				switch (((Sign)e).getCharVal()) {
				case '+':
					// Every operator adds five points per enabled sign type plus a multiple of the
					// total length; with two sign types and length 3, '+' adds 13 and '/' adds 28.
					newScore += (sign.length*5 + length);
					break;
				case '-':
					newScore += (sign.length*5 + length);
					break;
				case '*':
					newScore += (sign.length*5 + length*5);
					break;
				case '/':
					newScore += (sign.length*5 + length*6);
					break;
				}
			}
			
		}
		score += newScore;
		
	}
	
	public int getScore(){
		return score;
	}
	
}
