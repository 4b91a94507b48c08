/*
 * Handles clicks for many betting, chat, wallet and account screens through one listener, where
 * the action id fixed at construction picks what onClick does. Each case casts the stored context
 * to the one screen it serves and works on that screen's public fields directly. Bet screens
 * append to or clear three parallel lists of numbers, amounts and types, rebuild a BetListAdapter
 * over them and recompute the count and total views. The other cases only navigate, finish, hide a
 * view or restyle open/close toggle buttons. The minimum bet is looked up again on every click.
 */
package app.betting.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;
import com.evveza.androidmatkaa.AllInOneBulk;
import com.evveza.androidmatkaa.AllinOne;
import com.evveza.androidmatkaa.ChatList;
import com.evveza.androidmatkaa.ChatStart;
import com.evveza.androidmatkaa.CrossingJodi;
import com.evveza.androidmatkaa.DelhiGames;
import com.evveza.androidmatkaa.DelhiJodiMarkets;
import com.evveza.androidmatkaa.FamilySangam;
import com.evveza.androidmatkaa.LockScreenReset;
import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.OddEven;
import com.evveza.androidmatkaa.RedBracket;
import com.evveza.androidmatkaa.ReoverAccount;
import com.evveza.androidmatkaa.ResultHistory;
import com.evveza.androidmatkaa.SpMotor;
import com.evveza.androidmatkaa.Videos;
import com.evveza.androidmatkaa.Wallet;
import com.evveza.androidmatkaa.WithdrawDetails;
import com.evveza.androidmatkaa.digit_based_jodi;
import com.evveza.androidmatkaa.earn;
import com.evveza.androidmatkaa.funds;
import com.evveza.androidmatkaa.group_jodi;
import com.evveza.androidmatkaa.jodi_bulk;
import com.evveza.androidmatkaa.my_bids;
import com.evveza.androidmatkaa.played;
import com.evveza.androidmatkaa.single_bet;
import com.evveza.androidmatkaa.starline_timings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;

/**
 * Click handler shared by several screens; the action id selects what a click does.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the switch branch in onClick. Values 0 through 23 each serve one screen, and any
     * other value, including a negative one, takes the default branch that opens the external
     * link.
     */
    public final int actionId;
    /**
     * Screen this listener acts on. Most branches cast it to one specific activity class, so
     * pairing an id with a different screen throws ClassCastException on the first click.
     */
    public final Context context;

    /**
     * Runs to completion on the UI thread and ends with a return in every branch. The clicked view
     * is never read; only actionId and context decide the result.
     */
    @Override
    public final void onClick(View view) {
        // Default error text. Case 0 uses it when the number is rejected, and case 7 uses it when
        // an input is empty after the amount check passes. Case 7 replaces it before its toast
        // when either input contains "Line".
        String message = "Enter valid number";
        // One loop index shared by the summing loops in cases 0, 7, 11 and 19. Each click runs at
        // most one of them, so it always starts from zero.
        int i = 0;
        switch (this.actionId) {
            case 0: {
                // Bulk entry: a number is accepted only when it is non-empty and present in
                // validNumbers, and its amount must reach the stored minimum.
                AllInOneBulk allInOneBulk = (AllInOneBulk) context;
                TextView errorView;
                if (!androidx.activity.ScreenHelpers.isEmpty(allInOneBulk.numberField)
                        && allInOneBulk.validNumbers.contains(allInOneBulk.numberField.getText().toString())) {
                    // The minimum comes from getStoredInt, given the prefs key
                    // min_single_bet_amount and ApiHelper.minBetAmount, and it is read fresh on
                    // each click. Only this lower bound decides acceptance here.
                    if (!androidx.activity.ScreenHelpers.isEmpty(allInOneBulk.amountField) && androidx.activity.BetHelpers.parseInt(allInOneBulk.amountField) >= androidx.activity.BetHelpers.getStoredInt(new StringBuilder(), ApiHelper.minBetAmount, "", allInOneBulk.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount")) {
                        // When openAvailable is anything other than "1", nothing is added and the
                        // method returns silently through the return below. No error is shown in
                        // that case.
                        if (allInOneBulk.validNumbers.contains(allInOneBulk.numberField.getText().toString()) && allInOneBulk.openAvailable.equals("1")) {
                            ArrayList<String> numbers = allInOneBulk.numberList;
                            // Numbers, amounts and types must grow together. The adapter and the
                            // summing loop index all three lists by the same position.
                            androidx.activity.BetHelpers.addText(allInOneBulk.numberField, numbers);
                            ArrayList<String> amounts = allInOneBulk.amountList;
                            androidx.activity.BetHelpers.addText(allInOneBulk.amountField, amounts);
                            ArrayList<String> types = allInOneBulk.typeList;
                            // Jodi numbers (two digits) have no open/close session
                            if (allInOneBulk.numberField.getText().toString().length() == 2) {
                                types.add("");
                            } else {
                                // A betType of 0 marks OPEN and any other value marks CLOSE. For
                                // example, a three-digit entry with betType 1 is stored with type
                                // "CLOSE".
                                types.add(allInOneBulk.betType == 0 ? "OPEN" : "CLOSE");
                            }
                            // The adapter is rebuilt over the same backing lists on every accepted
                            // entry rather than being notified. It also receives the screen,
                            // presumably so rows can act on it.
                            BetListAdapter betListAdapter = new BetListAdapter(numbers, amounts, types, allInOneBulk);
                            RecyclerView recyclerView = allInOneBulk.recyclerView;
                            androidx.activity.BetHelpers.setLinearLayout(RecyclerView.VERTICAL, recyclerView);
                            allInOneBulk.recyclerView.setAdapter(betListAdapter);
                            // The submit bar is visible only while at least one entry exists.
                            // Since this branch has just added one, it normally ends visible.
                            if (numbers.size() > 0) {
                                allInOneBulk.bottomBar.setVisibility(View.VISIBLE);
                            } else {
                                allInOneBulk.bottomBar.setVisibility(View.GONE);
                            }
                            androidx.activity.BetHelpers.showCount(numbers, new StringBuilder(), "", allInOneBulk.bidNumberView);
                            // The total is recomputed from every stored amount, not only increased
                            // by the new one. For example, stored amounts "10", "20" and "50" give
                            // a totalSum of 80.
                            allInOneBulk.totalSum = 0;
                            while (i < amounts.size()) {
                                allInOneBulk.totalSum = Integer.parseInt(amounts.get(i)) + allInOneBulk.totalSum;
                                i++;
                            }
                            androidx.activity.ScreenHelpers.showTotal(new StringBuilder(), allInOneBulk.totalSum, "", allInOneBulk.totalAmountView);
                            // Only the number field is cleared. The amount stays filled, so the
                            // user can enter several numbers at the same stake.
                            allInOneBulk.numberField.setText("");
                        }
                        return;
                    }
                    // Reached when the amount is empty or below the minimum. The message quotes
                    // the stored minimum and ApiHelper.maxBetAmount as a range.
                    errorView = allInOneBulk.amountField;
                    message = "Enter amount between " + androidx.activity.BetHelpers.getStoredInt(new StringBuilder(), ApiHelper.minBetAmount, "", allInOneBulk.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount") + " - " + ApiHelper.maxBetAmount;
                } else {
                    // Reached when the number is empty or not in validNumbers. The field then
                    // shows the default text "Enter valid number".
                    errorView = allInOneBulk.numberField;
                }
                errorView.setError(message);
                return;
            }
            case 1: {
                AllinOne allinOne = (AllinOne) context;
                // Session 1 selects close. The close button gets the accent style and the open
                // button the gray one, matching the values used by the other toggle cases.
                allinOne.session = 1;
                allinOne.closeButton.setTextColor(allinOne.getResources().getColor(R.color.accent));
                allinOne.closeButton.setBackground(allinOne.getResources().getDrawable(R.drawable.login_button_round));
                allinOne.openButton.setTextColor(allinOne.getResources().getColor(R.color.md_white_1000));
                allinOne.openButton.setBackground(allinOne.getResources().getDrawable(R.drawable.button_gray_round));
                return;
            }
            case 2: {
                ChatList chatList = (ChatList) context;
                // Opens the chat start screen as a new task without finishing the list screen.
                chatList.startActivity(new Intent(chatList, ChatStart.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 3:
                ((ChatStart) context).onBackPressed();
                return;
            // Crossing jodi: once the amount passes the minimum, each checked digit box is handed
            // to addDigit in ascending order from 0 to 9. With no box checked, nothing happens and
            // no error is shown.
            case 4: {
                CrossingJodi crossingJodi = (CrossingJodi) context;
                if (!androidx.activity.ScreenHelpers.isEmpty(crossingJodi.amountInput)) {
                    int amount = androidx.activity.BetHelpers.parseInt(crossingJodi.amountInput);
                    if (amount >= androidx.activity.BetHelpers.getStoredInt(new StringBuilder(), ApiHelper.minBetAmount, "", crossingJodi.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount")) {
                        if (crossingJodi.digit0.isChecked()) {
                            crossingJodi.addDigit("0");
                        }
                        if (crossingJodi.digit1.isChecked()) {
                            crossingJodi.addDigit("1");
                        }
                        if (crossingJodi.digit2.isChecked()) {
                            crossingJodi.addDigit("2");
                        }
                        if (crossingJodi.digit3.isChecked()) {
                            crossingJodi.addDigit("3");
                        }
                        if (crossingJodi.digit4.isChecked()) {
                            crossingJodi.addDigit("4");
                        }
                        if (crossingJodi.digit5.isChecked()) {
                            crossingJodi.addDigit("5");
                        }
                        if (crossingJodi.digit6.isChecked()) {
                            crossingJodi.addDigit("6");
                        }
                        if (crossingJodi.digit7.isChecked()) {
                            crossingJodi.addDigit("7");
                        }
                        if (crossingJodi.digit8.isChecked()) {
                            crossingJodi.addDigit("8");
                        }
                        if (crossingJodi.digit9.isChecked()) {
                            crossingJodi.addDigit("9");
                            return;
                        }
                        // Every path after a passing amount ends here or just above. The error
                        // below is reached only when the amount is empty or too small.
                        return;
                    }
                }
                TextView amountView = crossingJodi.amountInput;
                // The minimum is looked up again for the message, so the text shows the same value
                // the check compared against.
                amountView.setError("Enter amount between " + androidx.activity.BetHelpers.getStoredInt(new StringBuilder(), ApiHelper.minBetAmount, "", crossingJodi.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount") + " - " + ApiHelper.maxBetAmount);
                return;
            }
            case 5: {
                DelhiGames delhiGames = (DelhiGames) context;
                ArrayList<String> gameList = delhiGames.numbers;
                // The list is emptied and then refilled by prepareNumbers before it is passed on.
                // The screen's own list object is what goes into the intent.
                gameList.clear();
                delhiGames.prepareNumbers();
                // Opens group_jodi with the market, the game name "jodi", the prepared list and
                // open_av "1". The "1" is the same value the bet screens below test openAv
                // against.
                delhiGames.startActivity(new Intent(delhiGames, group_jodi.class).putExtra("market", delhiGames.market).putExtra("game", "jodi").putExtra("list", gameList).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("open_av", "1"));
                return;
            }
            case 6: {
                DelhiJodiMarkets delhiJodiMarkets = (DelhiJodiMarkets) context;
                // Opens the result history screen with type "jackpot".
                delhiJodiMarkets.startActivity(new Intent(delhiJodiMarkets, ResultHistory.class).putExtra("type", "jackpot").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 7: {
                FamilySangam familySangam = (FamilySangam) context;
                // Text containing "Line" in either input is rejected with a toast before any other
                // check runs.
                if (!familySangam.firstInput.getText().toString().contains("Line") && !familySangam.secondInput.getText().toString().contains("Line")) {
                    if (androidx.activity.ScreenHelpers.isEmpty(familySangam.amountInput)) {
                        familySangam.amountInput.setError("Enter valid amount");
                        return;
                    }
                    // When either input is empty, control falls past this block to the toast with
                    // the default message.
                    if (!familySangam.firstInput.getText().toString().isEmpty() && !familySangam.secondInput.getText().toString().isEmpty()) {
                        String firstText = familySangam.firstInput.getText().toString();
                        String secondText = familySangam.secondInput.getText().toString();
                        ArrayList<String> numbers = familySangam.numbers;
                        // All three lists are cleared first, so each click replaces the previous
                        // sangam rather than adding to it.
                        numbers.clear();
                        ArrayList<String> amounts = familySangam.amounts;
                        amounts.clear();
                        ArrayList<String> types = familySangam.types;
                        types.clear();
                        TextView errorView;
                        // getFamilyNumbers is applied twice. The first element it returns for the
                        // typed text is expanded again into the family that is used below. An
                        // empty first result rejects that input with an error on its field.
                        String[] firstParts = familySangam.getFamilyNumbers(firstText);
                        if (firstParts.length > 0) {
                            String[] firstFamily = familySangam.getFamilyNumbers(firstParts[0]);
                            String[] secondParts = familySangam.getFamilyNumbers(secondText);
                            if (secondParts.length > 0) {
                                String[] secondFamily = familySangam.getFamilyNumbers(secondParts[0]);
                                // Every member of the first family paired with every member of the second
                                for (String firstNumber : firstFamily) {
                                    int length = secondFamily.length;
                                    // Each pair produces one row with the same amount and an empty
                                    // type. For example, families of 2 and 3 numbers give 6 rows,
                                    // and an amount of 10 gives a total of 60.
                                    for (int j = 0; j < length; j++) {
                                        numbers.add(firstNumber + " - " + secondFamily[j]);
                                        amounts.add(familySangam.amountInput.getText().toString());
                                        types.add("");
                                    }
                                }
                                BetListAdapter betListAdapter = new BetListAdapter(numbers, amounts, types, familySangam);
                                RecyclerView recyclerView = familySangam.recyclerView;
                                androidx.activity.BetHelpers.setLinearLayout(RecyclerView.VERTICAL, recyclerView);
                                familySangam.recyclerView.setAdapter(betListAdapter);
                                // The bar is visible only when the cross product is non-empty,
                                // which requires both families to have members.
                                familySangam.submitBar.setVisibility(!numbers.isEmpty() ? View.VISIBLE : View.GONE);
                                androidx.activity.BetHelpers.showCount(numbers, new StringBuilder(), "", familySangam.totalBids);
                                familySangam.totalAmount = 0;
                                while (i < amounts.size()) {
                                    familySangam.totalAmount = Integer.parseInt(amounts.get(i)) + familySangam.totalAmount;
                                    i++;
                                }
                                androidx.activity.ScreenHelpers.showTotal(new StringBuilder(), familySangam.totalAmount, "", familySangam.totalAmountText);
                                // All three inputs are reset and focus returns to the first input,
                                // ready for the next pair.
                                familySangam.amountInput.setText("");
                                familySangam.firstInput.setText("");
                                familySangam.secondInput.setText("");
                                familySangam.amountInput.clearFocus();
                                familySangam.firstInput.requestFocus();
                                return;
                            }
                            errorView = familySangam.secondInput;
                        } else {
                            errorView = familySangam.firstInput;
                        }
                        errorView.setError("Enter Valid Number");
                        return;
                    }
                } else {
                    message = "Please enter A valid number";
                }
                Toast.makeText(familySangam, message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 8:
                ((Activity) context).onBackPressed();
                return;
            case 9: {
                LockScreenReset lockScreenReset = (LockScreenReset) context;
                // Goes to the funds screen and finishes the reset screen, so back does not return
                // to it.
                lockScreenReset.startActivity(new Intent(lockScreenReset.getApplicationContext(), funds.class));
                lockScreenReset.finish();
                return;
            }
            case 10: {
                // Restyles the toggle so close gets the accent style and open the gray one. Unlike
                // the other toggle cases, this branch leaves every session field unchanged.
                OddEven oddEven = (OddEven) context;
                oddEven.openButton.setTextColor(oddEven.getResources().getColor(R.color.md_white_1000));
                oddEven.openButton.setBackground(oddEven.getResources().getDrawable(R.drawable.button_gray_round));
                oddEven.closeButton.setTextColor(oddEven.getResources().getColor(R.color.accent));
                oddEven.closeButton.setBackground(oddEven.getResources().getDrawable(R.drawable.login_button_round));
                return;
            }
            case 11: {
                RedBracket redBracket = (RedBracket) context;
                if (!androidx.activity.ScreenHelpers.isEmpty(redBracket.amountInput)) {
                    int amount = androidx.activity.BetHelpers.parseInt(redBracket.amountInput);
                    if (amount >= androidx.activity.BetHelpers.getStoredInt(new StringBuilder(), ApiHelper.minBetAmount, "", redBracket.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount")) {
                        // The half bracket adds ten numbers whose second digit is the first plus
                        // five, modulo 10 (05 through 94). Otherwise it adds the ten doubles 00
                        // through 99.
                        if (redBracket.halfBracket.isChecked()) {
                            // The lists are not cleared first, so every click appends ten more
                            // numbers, ten amounts and ten empty types. The three lists stay the
                            // same length.
                            androidx.activity.BetHelpers.addFour(redBracket.numbers, "05", "16", "27", "38");
                            androidx.activity.BetHelpers.addFour(redBracket.numbers, "49", "50", "61", "72");
                            redBracket.numbers.add("83");
                            redBracket.numbers.add("94");
                        } else {
                            androidx.activity.BetHelpers.addFour(redBracket.numbers, "00", "11", "22", "33");
                            androidx.activity.BetHelpers.addFour(redBracket.numbers, "44", "55", "66", "77");
                            redBracket.numbers.add("88");
                            redBracket.numbers.add("99");
                        }
                        // One amount per bracket number
                        ArrayList<String> amounts = redBracket.amounts;
                        // Ten copies of the amount field's text are added, one for each bracket
                        // number added above, so the row positions line up.
                        androidx.activity.BetHelpers.addText(redBracket.amountInput, amounts);
                        androidx.activity.BetHelpers.addText(redBracket.amountInput, amounts);
                        androidx.activity.BetHelpers.addText(redBracket.amountInput, amounts);
                        androidx.activity.BetHelpers.addText(redBracket.amountInput, amounts);
                        androidx.activity.BetHelpers.addText(redBracket.amountInput, amounts);
                        androidx.activity.BetHelpers.addText(redBracket.amountInput, amounts);
                        androidx.activity.BetHelpers.addText(redBracket.amountInput, amounts);
                        androidx.activity.BetHelpers.addText(redBracket.amountInput, amounts);
                        androidx.activity.BetHelpers.addText(redBracket.amountInput, amounts);
                        androidx.activity.BetHelpers.addText(redBracket.amountInput, amounts);
                        ArrayList<String> types = redBracket.types;
                        androidx.activity.BetHelpers.addFour(types, "", "", "", "");
                        androidx.activity.BetHelpers.addFour(types, "", "", "", "");
                        types.add("");
                        types.add("");
                        BetListAdapter betListAdapter = new BetListAdapter(redBracket.numbers, amounts, types, redBracket);
                        RecyclerView recyclerView = redBracket.recyclerView;
                        androidx.activity.BetHelpers.setLinearLayout(RecyclerView.VERTICAL, recyclerView);
                        redBracket.recyclerView.setAdapter(betListAdapter);
                        if (redBracket.numbers.size() > 0) {
                            redBracket.submitBar.setVisibility(View.VISIBLE);
                        } else {
                            redBracket.submitBar.setVisibility(View.GONE);
                        }
                        androidx.activity.BetHelpers.showCount(redBracket.numbers, new StringBuilder(), "", redBracket.totalBids);
                        // The total is recomputed over all stored amounts. For example, one click
                        // at amount 50 gives 500, and a second click at 50 gives 1000.
                        redBracket.totalAmount = 0;
                        while (i < amounts.size()) {
                            redBracket.totalAmount = Integer.parseInt(amounts.get(i)) + redBracket.totalAmount;
                            i++;
                        }
                        androidx.activity.ScreenHelpers.showTotal(new StringBuilder(), redBracket.totalAmount, "", redBracket.totalAmountText);
                        return;
                    }
                }
                TextView amountView = redBracket.amountInput;
                amountView.setError("Enter amount between " + androidx.activity.BetHelpers.getStoredInt(new StringBuilder(), ApiHelper.minBetAmount, "", redBracket.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount") + " - " + ApiHelper.maxBetAmount);
                return;
            }
            case 12: {
                ReoverAccount reoverAccount = (ReoverAccount) context;
                // While no OTP is held, the click does nothing at all.
                if (reoverAccount.otp != null) {
                    String toastMessage;
                    // The OTP must be non-empty, exactly 4 characters long and equal to the stored
                    // otp string. Empty or wrong-length input gets "Enter OTP" and a mismatch gets
                    // "Invalid OTP".
                    if (!androidx.activity.ScreenHelpers.isEmpty(reoverAccount.otpInput) && reoverAccount.otpInput.getText().toString().length() == 4) {
                        if (reoverAccount.otpInput.getText().toString().equals(reoverAccount.otp)) {
                            // The MPIN is checked only by length. Exactly 4 characters are
                            // required before anything is saved.
                            if (reoverAccount.mpinInput.getText().length() == 4) {
                                AppState.flag = Boolean.FALSE;
                                // The recovered mobile, name and session from accountData are
                                // stored with a login flag and the new MPIN. Each put is applied
                                // at once.
                                SharedPreferences.Editor editor = reoverAccount.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit();
                                try {
                                    editor.putString("mobile", reoverAccount.accountData.getString("mobile")).apply();
                                    editor.putString("login", "true").apply();
                                    editor.putString("name", reoverAccount.accountData.getString("name")).apply();
                                    editor.putString("session", reoverAccount.accountData.getString("session")).apply();
                                    editor.putString("mpin", reoverAccount.mpinInput.getText().toString()).apply();
                                } catch (JSONException e) {
                                    Toast.makeText(reoverAccount, "Facing some error on recovering the account, try again or login", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                    return;
                                }
                                Intent intent = new Intent(reoverAccount.getApplicationContext(), MainActivity.class);
                                // CLEAR_TOP with NEW_TASK brings MainActivity forward, removing
                                // the activities above it if one already exists. Finishing the
                                // recovery screen keeps back from returning to it.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                reoverAccount.startActivity(intent);
                                reoverAccount.finish();
                                return;
                            }
                            reoverAccount.mpinInput.setError("Enter 4 digit MPIN");
                            return;
                        }
                        toastMessage = "Invalid OTP";
                    } else {
                        toastMessage = "Enter OTP";
                    }
                    Toast.makeText(reoverAccount, toastMessage, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 13: {
                SpMotor spMotor = (SpMotor) context;
                // Session 0 selects open. The open button is filled with the primary color and
                // close is grayed.
                spMotor.session = 0;
                spMotor.openButton.setTextColor(spMotor.getResources().getColor(R.color.md_white_1000));
                spMotor.openButton.setBackgroundColor(spMotor.getResources().getColor(R.color.primary));
                spMotor.closeButton.setTextColor(spMotor.getResources().getColor(R.color.font));
                spMotor.closeButton.setBackgroundColor(spMotor.getResources().getColor(R.color.gray));
                spMotor.submitButton.setBackgroundColor(spMotor.getResources().getColor(R.color.primary));
                // When opening is not available (openAv other than "1"), all pending bets are
                // discarded. The submit button is then relabeled "Bidding closed" and grayed out.
                if (!spMotor.openAv.equals("1")) {
                    ArrayList<String> numbers = spMotor.numbers;
                    numbers.clear();
                    ArrayList<String> amounts = spMotor.amounts;
                    amounts.clear();
                    ArrayList<String> types = spMotor.types;
                    types.clear();
                    BetListAdapter betListAdapter = new BetListAdapter(numbers, amounts, types, spMotor);
                    RecyclerView recyclerView = spMotor.recyclerView;
                    androidx.activity.BetHelpers.setLinearLayout(RecyclerView.VERTICAL, recyclerView);
                    // The branch keys the bar's visibility on the value setAdapterAndCount
                    // returns. The lists were just cleared, so the bar normally ends hidden.
                    if (androidx.activity.ScreenHelpers.setAdapterAndCount(spMotor.recyclerView, betListAdapter, numbers) > 0) {
                        spMotor.submitBar.setVisibility(View.VISIBLE);
                    } else {
                        spMotor.submitBar.setVisibility(View.GONE);
                    }
                    androidx.activity.BetHelpers.showCount(numbers, new StringBuilder(), "", spMotor.totalBids);
                    spMotor.submitButton.setText("Bidding closed");
                    spMotor.submitButton.setBackgroundColor(spMotor.getResources().getColor(R.color.gray));
                    return;
                }
                return;
            }
            case 14:
                ((Videos) context).finish();
                return;
            case 15: {
                Wallet wallet = (Wallet) context;
                // Opens the played screen as a new task while the wallet stays open.
                wallet.startActivity(new Intent(wallet, played.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            case 16: {
                WithdrawDetails withdrawDetails = (WithdrawDetails) context;
                // Replaces the withdraw details screen with the bids screen.
                withdrawDetails.startActivity(new Intent(withdrawDetails.getApplicationContext(), my_bids.class));
                withdrawDetails.finish();
                return;
            }
            case 17: {
                digit_based_jodi digit_based_jodi = (digit_based_jodi) context;
                ArrayList<String> numbers = digit_based_jodi.numbers;
                // With no pending bets, the click does nothing.
                if (numbers.size() > 0) {
                    // The balance check uses the screen's precomputed totalAmount, so that total
                    // must be kept in step with the lists before this click.
                    if (ApiHelper.hasEnoughBalance(digit_based_jodi, digit_based_jodi.totalAmount)) {
                        digit_based_jodi.numbersCsv = "";
                        digit_based_jodi.typesCsv = "";
                        // The comma-joined numbers and types are stored on the screen. The confirm
                        // dialog's submit handler presumably reads them from there.
                        digit_based_jodi.numbersCsv = TextUtils.join(",", numbers);
                        TextUtils.join(",", digit_based_jodi.amounts);
                        digit_based_jodi.typesCsv = TextUtils.join(",", digit_based_jodi.types);
                        AlertDialog.Builder builder = new AlertDialog.Builder(digit_based_jodi);
                        View inflate = LayoutInflater.from(digit_based_jodi).inflate(R.layout.bet_confirm, null);
                        builder.setView(inflate);
                        builder.setCancelable(true);
                        AlertDialog create = builder.create();
                        TextView titleView = (TextView) inflate.findViewById(R.id.title);
                        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler);
                        TextView totalBidView = (TextView) inflate.findViewById(R.id.total_bid);
                        TextView totalAmountView = (TextView) inflate.findViewById(R.id.total_amount);
                        TextView cancelView = (TextView) inflate.findViewById(R.id.cancel);
                        TextView submitView = (TextView) inflate.findViewById(R.id.submit);
                        TextView beforeDeductionView = (TextView) inflate.findViewById(R.id.before_deduction);
                        TextView afterDeductionView = (TextView) inflate.findViewById(R.id.after_deduction);
                        // The title shows the market and today's date as day, abbreviated month
                        // name and four-digit year, joined by hyphens in the default locale.
                        String format = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());
                        titleView.setText(digit_based_jodi.market + " - " + format);
                        // The StringBuilder returned by showCountAndStartNew, which also receives
                        // totalBidView, gets the total appended and becomes the total amount text.
                        totalAmountView.setText(androidx.activity.ScreenHelpers.showCountAndStartNew(numbers, new StringBuilder(), "", totalBidView).append(digit_based_jodi.totalAmount).toString());
                        // Shows the wallet balance before and after deducting totalAmount, both as
                        // strings that ApiHelper builds from the screen.
                        beforeDeductionView.setText(ApiHelper.getWalletBalance(digit_based_jodi));
                        afterDeductionView.setText(ApiHelper.getRemainingBalance(digit_based_jodi, digit_based_jodi.totalAmount));
                        BetConfirmAdapter betConfirmAdapter = new BetConfirmAdapter(numbers, digit_based_jodi.amounts, digit_based_jodi.types);
                        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
                        recyclerView.setAdapter(betConfirmAdapter);
                        // Submit is handled by DialogClickListener with id 11 and the dialog.
                        // Cancel uses DialogDismissListener with id 5, and those ids select
                        // behavior in those classes.
                        submitView.setOnClickListener(new DialogClickListener(digit_based_jodi, 11, create));
                        cancelView.setOnClickListener(new DialogDismissListener(create, 5));
                        // A transparent window background lets the inflated layout's own shape
                        // show in place of the default dialog frame.
                        create.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        create.show();
                    } else {
                        // Not enough balance: show the error dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(digit_based_jodi);
                        View inflate = LayoutInflater.from(digit_based_jodi).inflate(R.layout.msg_dialog_error, null);
                        TextView closeView = (TextView) inflate.findViewById(R.id.close);
                        TextView msgView = (TextView) inflate.findViewById(R.id.msg);
                        // The error dialog is built through createDialog with false, and its close
                        // button is wired to DialogDismissListener with id 13.
                        AlertDialog create = androidx.activity.ScreenHelpers.createDialog(builder, inflate, false);
                        closeView.setOnClickListener(new DialogDismissListener(create, 13));
                        create.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        create.show();
                    }
                }
                return;
            }
            case 18:
                ((earn) context).finish();
                return;
            case 19: {
                group_jodi group_jodi = (group_jodi) context;
                // Selects close (session 1) and restyles the buttons. It then refreshes the bar,
                // the bid count and the points total from the existing lists without changing
                // them.
                group_jodi.session = 1;
                group_jodi.closeButton.setTextColor(group_jodi.getResources().getColor(R.color.accent));
                group_jodi.closeButton.setBackground(group_jodi.getResources().getDrawable(R.drawable.login_button_round));
                group_jodi.openButton.setTextColor(group_jodi.getResources().getColor(R.color.md_white_1000));
                group_jodi.openButton.setBackground(group_jodi.getResources().getDrawable(R.drawable.button_gray_round));
                ArrayList<String> numbers = group_jodi.numbers;
                if (numbers.size() > 0) {
                    group_jodi.submitLayout.setVisibility(View.VISIBLE);
                } else {
                    group_jodi.submitLayout.setVisibility(View.GONE);
                }
                androidx.activity.BetHelpers.showCount(numbers, new StringBuilder(), "", group_jodi.totalBidsView);
                group_jodi.totalPoints = 0;
                while (i < group_jodi.amounts.size()) {
                    // For example, amounts "5" and "15" give totalPoints 20. With empty lists the
                    // total stays 0 and the layout is hidden.
                    group_jodi.totalPoints = Integer.parseInt(group_jodi.amounts.get(i)) + group_jodi.totalPoints;
                    i++;
                }
                androidx.activity.ScreenHelpers.showTotal(new StringBuilder(), group_jodi.totalPoints, "", group_jodi.totalPointsView);
                return;
            }
            case 20: {
                jodi_bulk jodi_bulk = (jodi_bulk) context;
                // Selects open (session 0). When openAv is not "1", the pending bets are cleared
                // and a fresh adapter is attached and notified.
                jodi_bulk.session = 0;
                jodi_bulk.openButton.setTextColor(jodi_bulk.getResources().getColor(R.color.accent));
                jodi_bulk.openButton.setBackground(jodi_bulk.getResources().getDrawable(R.drawable.login_button_round));
                jodi_bulk.closeButton.setTextColor(jodi_bulk.getResources().getColor(R.color.md_white_1000));
                jodi_bulk.closeButton.setBackground(jodi_bulk.getResources().getDrawable(R.drawable.button_gray_round));
                if (!jodi_bulk.openAv.equals("1")) {
                    ArrayList<String> numbers = jodi_bulk.numbers;
                    numbers.clear();
                    ArrayList<String> amounts = jodi_bulk.amounts;
                    amounts.clear();
                    ArrayList<String> types = jodi_bulk.types;
                    types.clear();
                    BetListAdapter betListAdapter = new BetListAdapter(numbers, amounts, types, jodi_bulk);
                    RecyclerView recyclerView = jodi_bulk.recyclerView;
                    androidx.activity.BetHelpers.setLinearLayout(RecyclerView.VERTICAL, recyclerView);
                    jodi_bulk.recyclerView.setAdapter(betListAdapter);
                    betListAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 21: {
                // Opens the link string that ApiHelper returns for the application context in
                // whatever app handles ACTION_VIEW.
                Uri uri = Uri.parse(ApiHelper.getWhatsappLink(context.getApplicationContext()));
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return;
            }
            case 22: {
                single_bet single_bet = (single_bet) context;
                // Same flow as case 20 on the single bet screen. Choosing open while openAv is not
                // "1" empties all three lists.
                single_bet.session = 0;
                single_bet.openButton.setTextColor(single_bet.getResources().getColor(R.color.accent));
                single_bet.openButton.setBackground(single_bet.getResources().getDrawable(R.drawable.login_button_round));
                single_bet.closeButton.setTextColor(single_bet.getResources().getColor(R.color.md_white_1000));
                single_bet.closeButton.setBackground(single_bet.getResources().getDrawable(R.drawable.button_gray_round));
                if (!single_bet.openAv.equals("1")) {
                    ArrayList<String> numbers = single_bet.numbers;
                    numbers.clear();
                    ArrayList<String> amounts = single_bet.amounts;
                    amounts.clear();
                    ArrayList<String> types = single_bet.types;
                    types.clear();
                    BetListAdapter betListAdapter = new BetListAdapter(numbers, amounts, types, single_bet);
                    RecyclerView recyclerView = single_bet.recyclerView;
                    androidx.activity.BetHelpers.setLinearLayout(RecyclerView.VERTICAL, recyclerView);
                    single_bet.recyclerView.setAdapter(betListAdapter);
                    betListAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 23:
                ((starline_timings) context).popupLayout.setVisibility(View.GONE);
                return;
            default: {
                // Every unlisted id, negative or above 23, behaves like id 21.
                Uri uri = Uri.parse(ApiHelper.getWhatsappLink(context.getApplicationContext()));
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return;
            }
        }
    }

    /**
     * The id and the screen must be paired, because onClick casts the context according to the id.
     */
    public ActionClickListener(Context context, int i) {
        this.actionId = i;
        this.context = context;
    }
}
