/*
 * Routes clicks from many betting, account, chat and navigation screens through one
 * View.OnClickListener. Each instance holds an integer kind and a target object, and onClick casts
 * target to the screen class that kind expects, then runs that screen's action. The bet-entry
 * kinds (3, 8 and 19) validate the screen's inputs, then append to its parallel numbers, amounts
 * and types lists, rebind a BetListAdapter and recompute the point total. The bet-submission kinds
 * (2 and 11) check the wallet through ApiHelper, then show either a confirm dialog or an error
 * dialog, and hand the dialog buttons to further listeners. Other kinds switch an open/close
 * session, navigate between screens or go back.
 */
package app.clicks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ScreenHelpers;
import androidx.activity.BetHelpers;
import androidx.media3.ui.c_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.guru999.live.R;
import com.evveza.androidmatkaa.AllInOneBulk;
import com.evveza.androidmatkaa.AllinOne;
import com.evveza.androidmatkaa.ChatList;
import com.evveza.androidmatkaa.ChatScreen;
import com.evveza.androidmatkaa.DelhiGames;
import com.evveza.androidmatkaa.DepositHistory;
import com.evveza.androidmatkaa.HalfSangamFamily;
import com.evveza.androidmatkaa.LoginUsername;
import com.evveza.androidmatkaa.MainActivity;
import com.evveza.androidmatkaa.OddEven;
import com.evveza.androidmatkaa.RedBracket;
import com.evveza.androidmatkaa.ReoverAccount;
import com.evveza.androidmatkaa.Settings;
import com.evveza.androidmatkaa.SpMotor;
import com.evveza.androidmatkaa.WithdrawDetails;
import com.evveza.androidmatkaa.WithdrawRequests;
import com.evveza.androidmatkaa.choice_pana_spdp;
import com.evveza.androidmatkaa.earn;
import com.evveza.androidmatkaa.group_jodi;
import com.evveza.androidmatkaa.jodi_bulk;
import com.evveza.androidmatkaa.login;
import com.evveza.androidmatkaa.passbook;
import com.evveza.androidmatkaa.rate;
import com.evveza.androidmatkaa.signup;
import com.evveza.androidmatkaa.single_bet;
import com.evveza.androidmatkaa.starline_timings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.betting.ui.ApiHelper;
import app.betting.ui.BetConfirmAdapter;
import app.betting.ui.BetListAdapter;
import app.betting.ui.BetSubmitListener;
import app.betting.ui.DialogClickListener;
import app.betting.ui.DialogDismissListener;
import app.betting.ui.LoginRequest;
import app.betting.ui.ProgressDialogHelper;
import app.betting.ui.SendMessageListener;

import app.callbacks.LoginResponseListener;
import app.callbacks.LoginErrorListener;

// Click handler shared by many screens; the kind selects which action runs on the target.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Only 0 to 24 have their own case, and any other value,
     * including a negative one, falls to the default branch.
     */
    public final int kind;
    /**
     * Must be an instance of the class that the branch for kind casts to. The cast happens on
     * every click, so a mismatch throws ClassCastException only when the view is clicked, not when
     * the listener is built.
     */
    public final Object target;

    /**
     * The clicked view v is never read, so the behaviour depends only on the kind and target fixed
     * at construction.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Passes the target unchanged to the static method a on the same class, and does
                // nothing else.
                c_2.a((c_2) target);
            }
            break;
            case 1: {
                c_2.f_2 h = (c_2.f_2) target;
                // The int returned by c() picks the branch: 0 and 1 both call e, with the field w
                // or y, while any other value dismisses A.
                int pos = h.c();
                View tv = h.this$0.P;
                switch (pos) {
                    case 0:
                        // requireNonNull throws NullPointerException before e runs if P is null.
                        // The default branch does not use P, so it skips the check.
                        Objects.requireNonNull(tv);
                        h.this$0.e(h.this$0.w, tv);
                        break;
                    case 1:
                        Objects.requireNonNull(tv);
                        h.this$0.e(h.this$0.y, tv);
                        break;
                    default:
                        h.this$0.A.dismiss();
                        break;
                }
            }
            break;
            case 2: {
                AllInOneBulk allInOneBulk = (AllInOneBulk) target;
                // With an empty numberList the click does nothing at all: no balance check runs
                // and no dialog appears.
                if (allInOneBulk.numberList.size() > 0) {

                    // The balance check uses the stored totalSum and does not recompute it
                    // here, so it relies on the screen keeping totalSum in step with amounts.
                    if (ApiHelper.hasEnoughBalance(allInOneBulk, allInOneBulk.totalSum)) {
                        // The lists are flattened to comma-joined strings on the screen object
                        // itself. For example, numberList [12, 34] becomes "12,34", and typeList
                        // [OPEN, CLOSE] becomes "OPEN,CLOSE".
                        allInOneBulk.numberString = "";
                        allInOneBulk.typeString = "";
                        allInOneBulk.numberString = TextUtils.join(",", allInOneBulk.numberList);
                        TextUtils.join(",", allInOneBulk.amountList);
                        allInOneBulk.typeString = TextUtils.join(",", allInOneBulk.typeList);

                        // Builds the confirm dialog from the bet_confirm layout.
                        // setCancelable(true) lets the back key or an outside touch close it
                        // without submitting.
                        AlertDialog.Builder builder = new AlertDialog.Builder(allInOneBulk);
                        View dialogLayout = LayoutInflater.from(allInOneBulk).inflate(R.layout.bet_confirm, null);
                        builder.setView(dialogLayout);
                        builder.setCancelable(true);
                        AlertDialog dialog = builder.create();
                        TextView title = dialogLayout.findViewById(R.id.title);
                        RecyclerView recycler = dialogLayout.findViewById(R.id.recycler);
                        TextView totalBid = dialogLayout.findViewById(R.id.total_bid);
                        TextView totalAmount = dialogLayout.findViewById(R.id.total_amount);
                        TextView cancel = dialogLayout.findViewById(R.id.cancel);
                        TextView submit = dialogLayout.findViewById(R.id.submit);
                        TextView beforeDeduction = dialogLayout.findViewById(R.id.before_deduction);
                        TextView afterDeduction = dialogLayout.findViewById(R.id.after_deduction);
                        // The title is the market name, a dash and today's date as dd-MMM-yyyy.
                        // The month abbreviation follows Locale.getDefault, so it changes with the
                        // device language.
                        Date now = Calendar.getInstance().getTime();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                        String formattedDate = dateFormat.format(now);
                        title.setText(allInOneBulk.market + " - " + formattedDate);
                        // The helper gets the bid list and the total-bid view and returns a
                        // StringBuilder. totalSum is appended to that builder to form the
                        // total-amount text.
                        totalAmount.setText(ScreenHelpers.showCountAndStartNew(allInOneBulk.numberList, new StringBuilder(), "", totalBid).append(allInOneBulk.totalSum).toString());
                        beforeDeduction.setText(ApiHelper.getWalletBalance(allInOneBulk));
                        afterDeduction.setText(ApiHelper.getRemainingBalance(allInOneBulk, allInOneBulk.totalSum));
                        // The adapter reads the three lists side by side, so they must have the
                        // same length and stay index-aligned: entry i of each list describes one
                        // bet.
                        BetConfirmAdapter adapter = new BetConfirmAdapter(allInOneBulk.numberList, allInOneBulk.amountList, allInOneBulk.typeList);
                        RecyclerView.LayoutManager manager = new LinearLayoutManager(recycler.getContext(), RecyclerView.VERTICAL, false);
                        recycler.setLayoutManager(manager);
                        recycler.setAdapter(adapter);
                        // The submit and cancel buttons get their own listeners, with the integers
                        // passed exactly as written. The bet is sent only when submit is tapped,
                        // not when this dialog opens.
                        submit.setOnClickListener(new BetSubmitListener(allInOneBulk, 0, dialog));
                        cancel.setOnClickListener(new DialogDismissListener(dialog, 0));
                        // A transparent window background lets the inflated layout's own shape
                        // show in place of the default dialog frame.
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.show();

                    } else {
                        // Insufficient-balance path: it shows the msg_dialog_error layout, whose
                        // close button dismisses the dialog through DialogDismissListener.
                        AlertDialog.Builder builder = new AlertDialog.Builder(allInOneBulk);
                        View dialogLayout = LayoutInflater.from(allInOneBulk).inflate(R.layout.msg_dialog_error, null);
                        TextView cancel = dialogLayout.findViewById(R.id.close);
                        TextView msg = dialogLayout.findViewById(R.id.msg);
                        AlertDialog dialog = ScreenHelpers.createDialog(builder, dialogLayout, false);
                        cancel.setOnClickListener(new DialogDismissListener(dialog, 0));
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.show();
                    }
                }
            }
            break;
            case 3: {
                AllinOne allinOne = (AllinOne) target;
                // The number must be non-empty and appear in validNumbers. The match is an exact
                // string comparison, so "05" and "5" count as different entries.
                if (!ScreenHelpers.isEmpty(allinOne.numberInput) && allinOne.validNumbers.contains(allinOne.numberInput.getText().toString())) {
                    if (!ScreenHelpers.isEmpty(allinOne.amountInput)) {
                        // The typed amount is compared with the minimum that getStoredInt reads
                        // from the "cuevasoft" preferences under min_single_bet_amount, with
                        // ApiHelper.minBetAmount passed in as well.
                        int amount = BetHelpers.parseInt(allinOne.amountInput);
                        if (amount >= BetHelpers.getStoredInt(new StringBuilder(), ApiHelper.minBetAmount, "", allinOne.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount")) {
                            // The number and amount texts are appended first, and one type is
                            // appended next. All three lists therefore grow by exactly one entry
                            // per accepted click.
                            BetHelpers.addText(allinOne.numberInput, allinOne.numbers);
                            BetHelpers.addText(allinOne.amountInput, allinOne.amounts);
                            // Jodi bets get an empty type. Other games are tagged OPEN when
                            // session is 0, and CLOSE for any other session value.
                            if (allinOne.gameType.equals("jodi")) {
                                allinOne.types.add("");
                            } else {
                                allinOne.types.add(allinOne.session == 0 ? "OPEN" : "CLOSE");
                            }
                            // A new adapter is built over the same lists on each add, rather than
                            // notifying an existing one.
                            BetListAdapter adapter = new BetListAdapter(allinOne.numbers, allinOne.amounts, allinOne.types, allinOne);
                            BetHelpers.setLinearLayout(RecyclerView.VERTICAL, allinOne.betList);
                            allinOne.betList.setAdapter(adapter);
                            // An entry was just added above, so numbers is non-empty here and the
                            // submit layout is made visible.
                            if (allinOne.numbers.size() > 0) {
                                allinOne.submitLayout.setVisibility(View.VISIBLE);
                            } else {
                                allinOne.submitLayout.setVisibility(View.GONE);
                            }
                            BetHelpers.showCount(allinOne.numbers, new StringBuilder(), "", allinOne.totalBidsView);
                            // The total is recomputed from scratch by parsing every amount string.
                            // For example, amounts ["10", "25"] give 35. A non-numeric entry
                            // throws NumberFormatException, and a very large sum wraps around as
                            // int.
                            allinOne.totalPoints = 0;
                            for (int i = 0; i < allinOne.amounts.size(); i++) {
                                allinOne.totalPoints = Integer.parseInt(allinOne.amounts.get(i)) + allinOne.totalPoints;
                            }
                            ScreenHelpers.showTotal(new StringBuilder(), allinOne.totalPoints, "", allinOne.totalPointsView);
                            // The inputs are cleared only after a successful add, so on the error
                            // paths below the user's typed text stays in place.
                            allinOne.numberInput.setText("");
                            allinOne.amountInput.setText("");

                        } else {
                            // The amount is present but below the stored minimum. The message
                            // shows that minimum and ApiHelper.maxBetAmount.
                            allinOne.amountInput.setError("Enter amount between " + BetHelpers.getStoredInt(new StringBuilder(), ApiHelper.minBetAmount, "", allinOne.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount") + " - " + ApiHelper.maxBetAmount);
                        }
                    } else {
                        // An empty amount gets the same message as an amount below the minimum.
                        allinOne.amountInput.setError("Enter amount between " + BetHelpers.getStoredInt(new StringBuilder(), ApiHelper.minBetAmount, "", allinOne.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount") + " - " + ApiHelper.maxBetAmount);
                    }

                } else {
                    // Reached when the number is empty or missing from validNumbers. The amount is
                    // not checked in that case.
                    allinOne.numberInput.setError("Enter valid number");
                }
            }
            break;
            case 4: {
                ChatList chatList = (ChatList) target;
                AlertDialog.Builder builder = new AlertDialog.Builder(chatList);
                // Shows the send_to_all dialog. SendMessageListener gets the EditText itself, not
                // its text, so it can read whatever is typed when submit is pressed.
                View dialogLayout = LayoutInflater.from(chatList).inflate(R.layout.send_to_all, null);
                builder.setView(dialogLayout);
                builder.setCancelable(true);
                AlertDialog dialog = builder.create();
                EditText msg = dialogLayout.findViewById(R.id.message);
                TextView cancel = dialogLayout.findViewById(R.id.cancel);
                TextView btnSubmit = dialogLayout.findViewById(R.id.submit);
                btnSubmit.setOnClickListener(new SendMessageListener(chatList, dialog, msg));
                // This cancel listener gets 1, not the 0 used for the bet dialogs.
                cancel.setOnClickListener(new DialogDismissListener(dialog, 1));
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }
            break;
            case 5: {
                ChatScreen chatScreen = (ChatScreen) target;
                // Kinds 5, 7 and 16 all just delegate to the screen's onBackPressed.
                chatScreen.onBackPressed();
            }
            break;
            case 6: {
                DelhiGames delhiGames = (DelhiGames) target;
                // numbers is cleared before prepareNumbers refills it, so repeated clicks do not
                // pile up duplicate entries in the list sent to RedBracket.
                delhiGames.numbers.clear();
                delhiGames.prepareNumbers();
                Intent intent = new Intent(delhiGames, RedBracket.class);
                intent.putExtra("market", delhiGames.market);
                intent.putExtra("game", "Red Bracket");
                // Passes the prepared list under "list", together with the market and a fixed game
                // title, for the RedBracket screen to read.
                intent.putExtra("list", delhiGames.numbers);
                // FLAG_ACTIVITY_NEW_TASK is set with setFlags, which replaces any flags set before
                // it. open_av is passed as the string "1", not a boolean.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("open_av", "1");
                delhiGames.startActivity(intent);
            }
            break;
            case 7: {
                DepositHistory depositHistory = (DepositHistory) target;
                depositHistory.onBackPressed();
            }
            break;
            case 8: {
                HalfSangamFamily halfSangamFamily = (HalfSangamFamily) target;
                // The checks run in this order: either input containing "Line", then an empty
                // amount, then an amount below the minimum, then an empty open or close input.
                // Only the first failure is reported.
                if (halfSangamFamily.openInput.getText().toString().contains("Line") || halfSangamFamily.closeInput.getText().toString().contains("Line")) {
                    Toast.makeText(halfSangamFamily, "Please enter A valid number", Toast.LENGTH_SHORT).show();
                } else if (ScreenHelpers.isEmpty(halfSangamFamily.amountInput)) {
                    halfSangamFamily.amountInput.setError("Enter valid amount");
                } else if (BetHelpers.parseInt(halfSangamFamily.amountInput) < BetHelpers.getStoredInt(new StringBuilder(), ApiHelper.minBetAmount, "", halfSangamFamily.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount")) {
                    halfSangamFamily.amountInput.setError("Enter amount between " + BetHelpers.getStoredInt(new StringBuilder(), ApiHelper.minBetAmount, "", halfSangamFamily.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount") + " - " + ApiHelper.maxBetAmount);
                } else if (halfSangamFamily.openInput.getText().toString().isEmpty() || halfSangamFamily.closeInput.getText().toString().isEmpty()) {
                    Toast.makeText(halfSangamFamily, "Enter valid number", Toast.LENGTH_SHORT).show();
                } else {
                    String closePatti, openPatti;
                    openPatti = halfSangamFamily.openInput.getText().toString();
                    closePatti = halfSangamFamily.closeInput.getText().toString();
                    // The lists are cleared before new entries are built, so each accepted click
                    // replaces the previous bet list instead of adding to it, unlike kind 3.
                    halfSangamFamily.numbers.clear();
                    halfSangamFamily.amounts.clear();
                    halfSangamFamily.types.clear();
                    // The session comes from the spinner's text. Any item other than exactly
                    // "OPEN" takes the close branch.
                    boolean isOpen = halfSangamFamily.sessionSpinner.getSelectedItem().toString().equals("OPEN");
                    if (isOpen) {
                        // Open session: the open patti must be in validNumbers. The close input
                        // goes through getPannas, and the first result goes through getPannas
                        // again. Each panna from that second call becomes an entry of the form
                        // "open - panna".
                        if (!halfSangamFamily.validNumbers.contains(openPatti)) {
                            halfSangamFamily.openInput.setError("Enter Valid Number");
                            return;
                        }
                        String[] closePannaArr = halfSangamFamily.getPannas(closePatti);
                        // An empty result from the first getPannas call marks the close input as
                        // invalid and stops before the list is rebuilt.
                        if (closePannaArr.length > 0) {
                            for (String panna : halfSangamFamily.getPannas(closePannaArr[0])) {
                                halfSangamFamily.numbers.add(openPatti + " - " + panna);
                                // Every generated entry gets the same amount text. If the second
                                // getPannas call returns 4 pannas and the amount is 10, four bets
                                // are added and the total becomes 40.
                                halfSangamFamily.amounts.add(halfSangamFamily.amountInput.getText().toString());
                                halfSangamFamily.types.add("");
                            }
                        } else {
                            halfSangamFamily.closeInput.setError("Enter Valid Number");
                            return;
                        }

                    } else {
                        // Close session mirrors the open branch: here the close patti is
                        // validated, the open input is expanded, and the entries take the form
                        // "panna - close".
                        if (!halfSangamFamily.validNumbers.contains(closePatti)) {
                            halfSangamFamily.closeInput.setError("Enter Valid Number");
                            return;
                        }
                        String[] openPannaArr = halfSangamFamily.getPannas(openPatti);
                        if (openPannaArr.length > 0) {
                            for (String panna : halfSangamFamily.getPannas(openPannaArr[0])) {
                                halfSangamFamily.numbers.add(panna + " - " + closePatti);
                                halfSangamFamily.amounts.add(halfSangamFamily.amountInput.getText().toString());
                                halfSangamFamily.types.add("");
                            }
                        } else {
                            halfSangamFamily.openInput.setError("Enter Valid Number");
                            return;
                        }

                    }
                    BetListAdapter adapter = new BetListAdapter(halfSangamFamily.numbers, halfSangamFamily.amounts, halfSangamFamily.types, halfSangamFamily);
                    BetHelpers.setLinearLayout(RecyclerView.VERTICAL, halfSangamFamily.betList);
                    halfSangamFamily.betList.setAdapter(adapter);
                    // numbers can still be empty here if the second getPannas call returned
                    // nothing, and in that case the submit layout is hidden.
                    if (!halfSangamFamily.numbers.isEmpty()) {
                        halfSangamFamily.submitLayout.setVisibility(View.VISIBLE);
                    } else {
                        halfSangamFamily.submitLayout.setVisibility(View.GONE);
                    }
                    BetHelpers.showCount(halfSangamFamily.numbers, new StringBuilder(), "", halfSangamFamily.totalBidsView);
                    // The total is recomputed from the freshly rebuilt amounts, so it reflects
                    // only this click's entries.
                    halfSangamFamily.totalPoints = 0;
                    for (int i = 0; i < halfSangamFamily.amounts.size(); i++) {
                        halfSangamFamily.totalPoints = Integer.parseInt(halfSangamFamily.amounts.get(i)) + halfSangamFamily.totalPoints;
                    }
                    ScreenHelpers.showTotal(new StringBuilder(), halfSangamFamily.totalPoints, "", halfSangamFamily.totalPointsView);
                    // All three inputs are cleared and focus returns to the open input, ready for
                    // the next entry.
                    halfSangamFamily.amountInput.setText("");
                    halfSangamFamily.openInput.setText("");
                    halfSangamFamily.closeInput.setText("");
                    halfSangamFamily.amountInput.clearFocus();
                    halfSangamFamily.openInput.requestFocus();

                }

            }
            break;
            case 9: {
                LoginUsername loginUsername = (LoginUsername) target;
                // An empty username only sets an error, and no request is made.
                if (!ScreenHelpers.isEmpty(loginUsername.usernameInput)) {
                    // The progress dialog is shown before the request is queued. Both the response
                    // and the error listener receive it, along with the screen.
                    ProgressDialogHelper progressDialog = new ProgressDialogHelper(loginUsername);
                    progressDialog.show();
                    // Each click creates a new RequestQueue from the application context.
                    RequestQueue queue = Volley.newRequestQueue(loginUsername.getApplicationContext());
                    // The URL is ApiHelper.apiBaseUrl with login_username.php appended.
                    Request<String> stringRequest = new LoginRequest(loginUsername, s.Strings.concat(new StringBuilder(), ApiHelper.apiBaseUrl, "login_username.php"),
                            new LoginResponseListener(loginUsername, 8, progressDialog),
                            new LoginErrorListener(loginUsername, 6, progressDialog));
                    // Uses an initial timeout of 0 ms with Volley's default retry count and
                    // backoff multiplier. With an HttpURLConnection-based stack, a zero timeout
                    // means no time limit.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(stringRequest);

                } else {
                    loginUsername.usernameInput.setError("Enter username");
                }
            }
            break;
            case 10: {
                OddEven oddEven = (OddEven) target;
                // Restyles the two buttons, showing odd in white on the gray round shape and even
                // in the accent color on the login shape. Unlike kinds 14, 17, 20 and 24, no state
                // field is changed here.
                oddEven.oddButton.setTextColor(oddEven.getResources().getColor(R.color.md_white_1000));
                oddEven.oddButton.setBackground(oddEven.getResources().getDrawable(R.drawable.button_gray_round));
                oddEven.evenButton.setTextColor(oddEven.getResources().getColor(R.color.accent));
                oddEven.evenButton.setBackground(oddEven.getResources().getDrawable(R.drawable.login_button_round));
            }
            break;
            case 11: {
                RedBracket redBracket = (RedBracket) target;
                // Same flow as kind 2, but it uses totalAmount and marketName and has no check
                // that the list is non-empty before the balance check.
                if (ApiHelper.hasEnoughBalance(redBracket, redBracket.totalAmount)) {
                    // The lists are comma-joined into strings kept on the screen object, in the
                    // same way as kind 2.
                    redBracket.numberString = TextUtils.join(",", redBracket.numbers);
                    TextUtils.join(",", redBracket.amounts);
                    redBracket.typeString = TextUtils.join(",", redBracket.types);

                    AlertDialog.Builder builder = new AlertDialog.Builder(redBracket);
                    View dialogLayout = LayoutInflater.from(redBracket).inflate(R.layout.bet_confirm, null);
                    builder.setView(dialogLayout);
                    builder.setCancelable(true);
                    AlertDialog dialog = builder.create();
                    TextView title = dialogLayout.findViewById(R.id.title);
                    RecyclerView recycler = dialogLayout.findViewById(R.id.recycler);
                    TextView totalBid = dialogLayout.findViewById(R.id.total_bid);
                    TextView totalAmount = dialogLayout.findViewById(R.id.total_amount);
                    TextView cancel = dialogLayout.findViewById(R.id.cancel);
                    TextView submit = dialogLayout.findViewById(R.id.submit);
                    TextView beforeDeduction = dialogLayout.findViewById(R.id.before_deduction);
                    TextView afterDeduction = dialogLayout.findViewById(R.id.after_deduction);
                    Date now = Calendar.getInstance().getTime();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                    String formattedDate = dateFormat.format(now);
                    title.setText(redBracket.marketName + " - " + formattedDate);
                    totalAmount.setText(ScreenHelpers.showCountAndStartNew(redBracket.numbers, new StringBuilder(), "", totalBid).append(redBracket.totalAmount).toString());
                    beforeDeduction.setText(ApiHelper.getWalletBalance(redBracket));
                    afterDeduction.setText(ApiHelper.getRemainingBalance(redBracket, redBracket.totalAmount));
                    BetConfirmAdapter adapter = new BetConfirmAdapter(redBracket.numbers, redBracket.amounts, redBracket.types);
                    RecyclerView.LayoutManager manager = new LinearLayoutManager(recycler.getContext(), RecyclerView.VERTICAL, false);
                    recycler.setLayoutManager(manager);
                    recycler.setAdapter(adapter);
                    // Submit goes to DialogClickListener with 7, cancel to DialogDismissListener
                    // with 3, and the error dialog's close button to DialogDismissListener with 7.
                    submit.setOnClickListener(new DialogClickListener(redBracket, 7, dialog));
                    cancel.setOnClickListener(new DialogDismissListener(dialog, 3));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(redBracket);
                    View dialogLayout = LayoutInflater.from(redBracket).inflate(R.layout.msg_dialog_error, null);
                    TextView cancel = dialogLayout.findViewById(R.id.close);
                    TextView msg = dialogLayout.findViewById(R.id.msg);
                    AlertDialog dialog = ScreenHelpers.createDialog(builder, dialogLayout, false);
                    cancel.setOnClickListener(new DialogDismissListener(dialog, 7));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                }
            }
            break;
            case 12: {
                ReoverAccount reoverAccount = (ReoverAccount) target;
                // A resend is allowed only while the button text equals the resend_otp string
                // exactly. Any other text shows a toast asking the user to wait.
                if (reoverAccount.resendButton.getText().toString().equals(reoverAccount.getString(R.string.resend_otp))) {
                    reoverAccount.resendOtp();
                } else {
                    Toast.makeText(reoverAccount, "Wait before resend", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 13: {
                Settings settings = (Settings) target;
                // Opens passbook and finishes Settings, so pressing back from passbook does not
                // return to Settings.
                settings.startActivity(new Intent(settings.getApplicationContext(), passbook.class));
                settings.finish();
            }
            break;
            case 14: {
                SpMotor spMotor = (SpMotor) target;
                // Sets session to 1 and styles the close button as selected (white on the primary
                // color) and the open button as unselected. The tab indicator also takes the
                // primary color.
                spMotor.session = 1;
                spMotor.closeButton.setTextColor(spMotor.getResources().getColor(R.color.md_white_1000));
                spMotor.closeButton.setBackgroundColor(spMotor.getResources().getColor(R.color.primary));
                spMotor.openButton.setTextColor(spMotor.getResources().getColor(R.color.font));
                spMotor.openButton.setBackgroundColor(spMotor.getResources().getColor(R.color.gray));
                spMotor.tabIndicator.setBackgroundColor(spMotor.getResources().getColor(R.color.primary));
            }
            break;
            case 15: {
                WithdrawDetails withdrawDetails = (WithdrawDetails) target;
                withdrawDetails.finish();
            }
            break;
            case 16: {
                WithdrawRequests withdrawRequests = (WithdrawRequests) target;
                withdrawRequests.onBackPressed();
            }
            break;
            case 17: {
                choice_pana_spdp choicePanaSpdp = (choice_pana_spdp) target;
                // Sets session to 0 and styles the open button as selected, in the accent color on
                // the login shape.
                choicePanaSpdp.session = 0;
                choicePanaSpdp.openButton.setTextColor(choicePanaSpdp.getResources().getColor(R.color.accent));
                choicePanaSpdp.openButton.setBackground(choicePanaSpdp.getResources().getDrawable(R.drawable.login_button_round));
                choicePanaSpdp.closeButton.setTextColor(choicePanaSpdp.getResources().getColor(R.color.md_white_1000));
                choicePanaSpdp.closeButton.setBackground(choicePanaSpdp.getResources().getDrawable(R.drawable.button_gray_round));

                // Unless openAvailable is exactly "1", the pending bet list is emptied and the
                // list, count and totals are redrawn. A null openAvailable would throw here.
                if (!choicePanaSpdp.openAvailable.equals("1")) {

                    choicePanaSpdp.numbers.clear();
                    choicePanaSpdp.amounts.clear();
                    choicePanaSpdp.types.clear();
                    BetListAdapter adapter = new BetListAdapter(choicePanaSpdp.numbers, choicePanaSpdp.amounts, choicePanaSpdp.types, choicePanaSpdp);
                    BetHelpers.setLinearLayout(RecyclerView.VERTICAL, choicePanaSpdp.betList);
                    // The submit layout is shown only when the count returned by
                    // setAdapterAndCount is positive.
                    if (ScreenHelpers.setAdapterAndCount(choicePanaSpdp.betList, adapter, choicePanaSpdp.numbers) > 0) {
                        choicePanaSpdp.submitLayout.setVisibility(View.VISIBLE);
                    } else {
                        choicePanaSpdp.submitLayout.setVisibility(View.GONE);
                    }
                    BetHelpers.showCount(choicePanaSpdp.numbers, new StringBuilder(), "", choicePanaSpdp.totalBidsView);
                    // The amounts were just cleared, so this loop adds nothing and totalPoints
                    // stays 0.
                    choicePanaSpdp.totalPoints = 0;
                    for (int i = 0; i < choicePanaSpdp.amounts.size(); i++) {
                        choicePanaSpdp.totalPoints = Integer.parseInt(choicePanaSpdp.amounts.get(i)) + choicePanaSpdp.totalPoints;
                    }
                    ScreenHelpers.showTotal(new StringBuilder(), choicePanaSpdp.totalPoints, "", choicePanaSpdp.totalPointsView);
                }
            }
            break;
            case 18: {
                earn earn = (earn) target;
                // A plain ACTION_SEND with text/plain and no chooser, so the system picks the app
                // that handles the share. startActivity throws ActivityNotFoundException if no app
                // can handle it.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // referral_code has no fallback, so when it is unset, string concatenation inserts
                // the word null. share_link falls back to ApiHelper.apiUrl.
                String sendMessage = "Use this referral code " + earn.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("referral_code", null) + " at signup, " + "Download " + earn.getString(R.string.app_name) + " and earn money at home, " + "Download link - " + earn.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).getString("share_link", ApiHelper.apiUrl);
                sendIntent.putExtra(Intent.EXTRA_TEXT, sendMessage);
                sendIntent.setType("text/plain");
                earn.startActivity(sendIntent);
            }
            break;
            case 19: {
                group_jodi group_jodi = (group_jodi) target;
                // The number must be non-empty and in validNumbers. The amount must be non-empty
                // and at least the stored minimum, otherwise the amount field shows the range
                // message.
                if (ScreenHelpers.isEmpty(group_jodi.numberInput) || !group_jodi.validNumbers.contains(group_jodi.numberInput.getText().toString())) {
                    group_jodi.numberInput.setError("Enter valid number");
                } else if (ScreenHelpers.isEmpty(group_jodi.amountInput) || BetHelpers.parseInt(group_jodi.amountInput) < BetHelpers.getStoredInt(new StringBuilder(), ApiHelper.minBetAmount, "", group_jodi.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount")) {
                    group_jodi.amountInput.setError("Enter amount between " + BetHelpers.getStoredInt(new StringBuilder(), ApiHelper.minBetAmount, "", group_jodi.getSharedPreferences("cuevasoft", Context.MODE_PRIVATE), "min_single_bet_amount") + " - " + ApiHelper.maxBetAmount);
                } else {
                    // The panel_group and Two Digit Panel types both look up the exact input text
                    // in panelGroups. Every other game type scans jodiGroups instead.
                    if (group_jodi.gameType.equals("panel_group")) {
                        String openDigits = group_jodi.numberInput.getText().toString();
                        // A key missing from panelGroups adds nothing. The inputs are still
                        // cleared further down, so the click has no visible effect beyond that.
                        if (group_jodi.panelGroups.get(openDigits) != null) {
                            for (int i = 0; i < group_jodi.panelGroups.get(openDigits).size(); i++) {
                                // Each member of the matched group becomes one bet with the same
                                // amount. A group of 4 members at amount 10 adds four entries and
                                // raises the total by 40.
                                group_jodi.numbers.add(group_jodi.panelGroups.get(openDigits).get(i));
                                BetHelpers.addText(group_jodi.amountInput, group_jodi.amounts);
                                if (group_jodi.gameType.equals("jodi")) {
                                    group_jodi.types.add("");
                                } else if (group_jodi.session == 0) {
                                    group_jodi.types.add("OPEN");
                                } else {
                                    group_jodi.types.add("CLOSE");
                                }
                                BetListAdapter adapter = new BetListAdapter(group_jodi.numbers, group_jodi.amounts, group_jodi.types, group_jodi);
                                BetHelpers.setLinearLayout(RecyclerView.VERTICAL, group_jodi.betList);
                                group_jodi.betList.setAdapter(adapter);
                                if (group_jodi.numbers.size() > 0) {
                                    group_jodi.submitLayout.setVisibility(View.VISIBLE);
                                } else {
                                    group_jodi.submitLayout.setVisibility(View.GONE);
                                }
                                BetHelpers.showCount(group_jodi.numbers, new StringBuilder(), "", group_jodi.totalBidsView);
                                // The total is recomputed after every single add, so the value
                                // left in place is the sum over all entries once the loop ends.
                                group_jodi.totalPoints = 0;
                                for (int x = 0; x < group_jodi.amounts.size(); x++) {
                                    group_jodi.totalPoints = Integer.parseInt(group_jodi.amounts.get(x)) + group_jodi.totalPoints;
                                }
                                // Sets the text directly with string concatenation instead of
                                // showTotal, so the view shows the bare number.
                                group_jodi.totalPointsView.setText("" + group_jodi.totalPoints);
                            }
                            group_jodi.numberInput.requestFocus();
                        }
                    } else if (!group_jodi.gameType.equals("Two Digit Panel")) {
                        // Scans every group. If the input belongs to more than one group, each of
                        // those groups has all its members added, and the total grows with each
                        // one.
                        for (int i = 0; i < group_jodi.jodiGroups.size(); i++) {
                            if (group_jodi.jodiGroups.get(i).contains(group_jodi.numberInput.getText().toString())) {
                                for (int x = 0; x < group_jodi.jodiGroups.get(i).size(); x++) {
                                    group_jodi.numbers.add(group_jodi.jodiGroups.get(i).get(x));
                                    BetHelpers.addText(group_jodi.amountInput, group_jodi.amounts);
                                    if (group_jodi.gameType.equals("jodi")) {
                                        group_jodi.types.add("");
                                    } else if (group_jodi.session == 0) {
                                        group_jodi.types.add("OPEN");
                                    } else {
                                        group_jodi.types.add("CLOSE");
                                    }
                                    BetListAdapter adapter = new BetListAdapter(group_jodi.numbers, group_jodi.amounts, group_jodi.types, group_jodi);
                                    BetHelpers.setLinearLayout(RecyclerView.VERTICAL, group_jodi.betList);
                                    group_jodi.betList.setAdapter(adapter);
                                    if (group_jodi.numbers.size() > 0) {
                                        group_jodi.submitLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        group_jodi.submitLayout.setVisibility(View.GONE);
                                    }
                                    BetHelpers.showCount(group_jodi.numbers, new StringBuilder(), "", group_jodi.totalBidsView);
                                    group_jodi.totalPoints = 0;
                                    for (int y = 0; y < group_jodi.amounts.size(); y++) {
                                        group_jodi.totalPoints = Integer.parseInt(group_jodi.amounts.get(y)) + group_jodi.totalPoints;
                                    }
                                    group_jodi.totalPointsView.setText("" + group_jodi.totalPoints);
                                }
                                // Focus returns to the number input once per matching group.
                                group_jodi.numberInput.requestFocus();
                            }
                        }
                    } else {
                        // Two Digit Panel follows the same panelGroups lookup as panel_group,
                        // keyed by the exact input text.
                        String groupNo = group_jodi.numberInput.getText().toString();
                        if (group_jodi.panelGroups.get(groupNo) != null) {
                            for (int i = 0; i < group_jodi.panelGroups.get(groupNo).size(); i++) {
                                group_jodi.numbers.add(group_jodi.panelGroups.get(groupNo).get(i));
                                BetHelpers.addText(group_jodi.amountInput, group_jodi.amounts);
                                if (group_jodi.gameType.equals("jodi")) {
                                    group_jodi.types.add("");
                                } else if (group_jodi.session == 0) {
                                    group_jodi.types.add("OPEN");
                                } else {
                                    group_jodi.types.add("CLOSE");
                                }
                                BetListAdapter adapter = new BetListAdapter(group_jodi.numbers, group_jodi.amounts, group_jodi.types, group_jodi);
                                BetHelpers.setLinearLayout(RecyclerView.VERTICAL, group_jodi.betList);
                                group_jodi.betList.setAdapter(adapter);
                                if (group_jodi.numbers.size() > 0) {
                                    group_jodi.submitLayout.setVisibility(View.VISIBLE);
                                } else {
                                    group_jodi.submitLayout.setVisibility(View.GONE);
                                }
                                BetHelpers.showCount(group_jodi.numbers, new StringBuilder(), "", group_jodi.totalBidsView);
                                group_jodi.totalPoints = 0;
                                for (int x = 0; x < group_jodi.amounts.size(); x++) {
                                    group_jodi.totalPoints = Integer.parseInt(group_jodi.amounts.get(x)) + group_jodi.totalPoints;
                                }
                                group_jodi.totalPointsView.setText("" + group_jodi.totalPoints);
                            }
                            group_jodi.numberInput.requestFocus();
                        }
                    }
                    // Both inputs are cleared whenever validation passed, even if no group matched
                    // and nothing was added.
                    group_jodi.numberInput.setText("");
                    group_jodi.amountInput.setText("");

                }


            }
            break;
            case 20: {
                jodi_bulk jodiBulk = (jodi_bulk) target;
                // Kinds 20 and 24 set session to 1 and style close as selected (accent on the
                // login shape) and open as unselected, the reverse of kind 17.
                jodiBulk.session = 1;
                jodiBulk.closeButton.setTextColor(jodiBulk.getResources().getColor(R.color.accent));
                jodiBulk.closeButton.setBackground(jodiBulk.getResources().getDrawable(R.drawable.login_button_round));
                jodiBulk.openButton.setTextColor(jodiBulk.getResources().getColor(R.color.md_white_1000));
                jodiBulk.openButton.setBackground(jodiBulk.getResources().getDrawable(R.drawable.button_gray_round));

            }
            break;
            case 21: {
                login login = (login) target;
                // Opens signup with FLAG_ACTIVITY_NEW_TASK without finishing login, so login stays
                // in place beneath it.
                login.startActivity(new Intent(login, signup.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            break;
            case 22: {
                rate rate = (rate) target;
                // Opens MainActivity and finishes rate, so pressing back from MainActivity does
                // not return to rate.
                rate.startActivity(new Intent(rate.getApplicationContext(), MainActivity.class));
                rate.finish();
            }
            break;
            case 23: {
                signup signup = (signup) target;
                signup.finish();
            }
            break;
            case 24: {
                single_bet singleBet = (single_bet) target;
                singleBet.session = 1;
                singleBet.closeButton.setTextColor(singleBet.getResources().getColor(R.color.accent));
                singleBet.closeButton.setBackground(singleBet.getResources().getDrawable(R.drawable.login_button_round));
                singleBet.openButton.setTextColor(singleBet.getResources().getColor(R.color.md_white_1000));
                singleBet.openButton.setBackground(singleBet.getResources().getDrawable(R.drawable.button_gray_round));

            }
            break;
            default:
                // Any kind outside 0 to 24 arrives here, so the target must then be a
                // starline_timings. The only action is to reveal its timings layout.
                starline_timings st = (starline_timings) target;
                st.timingsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The kind and target pair is stored without checking that they match. A mismatch shows up
     * only as a ClassCastException on the first click.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
