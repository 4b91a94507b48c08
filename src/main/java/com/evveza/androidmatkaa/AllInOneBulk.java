/*
 * Screen for building a list of bets on one market, using the game, market, allowed numbers, open
 * availability and optional timing passed in the launching intent. Typing an allowed number while
 * a valid amount is entered appends an entry to three parallel lists of number, amount and
 * OPEN/CLOSE type. removeItem deletes one index from all three. After each change the list adapter
 * is rebuilt, the count and total are recomputed, and the bottom bar shows only while entries
 * exist. On resume the wallet balance is refreshed and an expired session brings up a dialog;
 * button actions go to separate listener classes.
 */
package com.evveza.androidmatkaa;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.ScreenHelpers;
import androidx.activity.BetHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.Locale;

import app.clicks.ClickDispatcher;
import app.clicks.SelectorClickListener;

import app.betting.ui.ActionClickListener;
import app.betting.ui.ApiHelper;
import app.betting.ui.BetListAdapter;
import app.betting.ui.BetListCallback;
import app.betting.ui.BulkTabClickListener;
import app.betting.ui.DialogClickListener;
import app.betting.ui.SessionMonitor;

import androidx.activity.ComponentActivity;

import callback.ActivityResultHandler;
import androidx.activity.result.contract.ActivityResultContracts;

public class AllInOneBulk extends ComponentActivity implements BetListCallback {
    public static final int defaultCode = 0;
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Replaced in onCreate by the intent's "list" extra; only numbers in it can be added.
     */
    public ArrayList<String> validNumbers = new ArrayList<>();
    public String market;
    public String game;
    public ImageView backImage;
    public Spinner typeSpinner;
    public EditText numberField;
    public EditText amountField;
    public TextView openGameView;
    public TextView closeGameView;
    public TextView bidNumberView;
    public latobold addButton;
    public RecyclerView recyclerView;
    public TextView totalAmountView;
    public latobold submitButton;
    public TextView titleView;
    public TextView balanceView;
    /**
     * Recomputed from amountList after every change, never adjusted incrementally.
     */
    public int totalSum = 0;
    public LinearLayout bottomBar;
    /**
     * numberList, amountList and typeList are parallel: index i of each describes the same bet, so
     * entries are added and removed together.
     */
    public final ArrayList<String> numberList = new ArrayList<>();
    public final ArrayList<String> amountList = new ArrayList<>();
    public final ArrayList<String> typeList = new ArrayList<>();
    /**
     * 0 means OPEN and 1 means CLOSE; set by the spinner and forced to 1 when the open session is
     * unavailable.
     */
    public int betType = 0;
    /**
     * "1" offers OPEN in the spinner; "0" leaves only CLOSE and selects it.
     */
    public String openAvailable = "0";
    public String timing = "";
    public String marketAlias;
    public String numberString;
    public String typeString;
    public String gameAlias;

    @Override
    public final void onPause() {
        super.onPause();
        SessionMonitor.pause();
    }

    @Override
    public final void onResume() {
        // The balance is refreshed before super.onResume runs.
        balanceView.setText(ApiHelper.getWalletBalance(this));
        super.onResume();
        SessionMonitor.resume();
        // Checked after SessionMonitor.resume, so the expiry flag is read after monitoring
        // restarts.
        showSessionDialog();
    }

    public final void showSessionDialog() {
        if (SessionMonitor.sessionExpired) {
            String url = ApiHelper.apiUrl;
            SharedPreferences db = getSharedPreferences("cuevasoft", MODE_PRIVATE);
            // The dialog is shown when the PIN-prompt flag is not "true" or when a non-empty mpin
            // is stored.
            if (!db.getString("is_pin_asked", "").equals("true") || !db.getString("mpin", "").equals("")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = LayoutInflater.from(this).inflate(R.layout.session_msg, null);
                TextView closeIcon = view.findViewById(R.id.close);
                Dialog dialog = ScreenHelpers.createDialog(builder, view, false);

                closeIcon.setOnClickListener(new DialogClickListener(this, 0, dialog));
                // A transparent window background lets the inflated layout's own shape show.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }
        }
    }

    @Override
    public final void removeItem(final int position) {
        ArrayList<String> list = typeList;
        ArrayList<String> list2 = numberList;
        ArrayList<String> list3 = amountList;
        try {
            // The same index is removed from each list; an exception is printed, and the refresh
            // below still runs.
            list3.remove(position);
            list2.remove(position);
            list.remove(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BetListAdapter betListAdapter = new BetListAdapter(list2, list3, list, this);
        BetHelpers.setLinearLayout(RecyclerView.VERTICAL, recyclerView);
        // The bottom bar is visible only while the adapter's list count is above zero.
        if (ScreenHelpers.setAdapterAndCount(recyclerView, betListAdapter, list2) > 0) {
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
        }
        BetHelpers.showCount(list2, new StringBuilder(), "", bidNumberView);

        // The total is rebuilt by parsing every stored amount, so each one must be a plain integer
        // string.
        totalSum = 0;
        for (int i = 0; i < list3.size(); i++) {
            totalSum += Integer.parseInt(list3.get(i));
        }
        ScreenHelpers.showTotal(new StringBuilder(), totalSum, "", totalAmountView);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_in_one_bulk);
        backImage = findViewById(R.id.back);
        typeSpinner = findViewById(R.id.type);
        numberField = findViewById(R.id.number);
        amountField = findViewById(R.id.amount);
        addButton = findViewById(R.id.add);
        recyclerView = findViewById(R.id.recyclerview);
        totalAmountView = findViewById(R.id.totalamount);
        submitButton = findViewById(R.id.submit);
        titleView = findViewById(R.id.title);
        balanceView = findViewById(R.id.balance);
        TextView titleLabel = findViewById(R.id.title);
        openGameView = findViewById(R.id.open_game);
        closeGameView = findViewById(R.id.close_game);
        bidNumberView = findViewById(R.id.bid_number);
        bottomBar = findViewById(R.id.bottom_bar);
        ImageView backView = backImage;

        backView.setOnClickListener(new BulkTabClickListener(this, 1));


        // Registered during onCreate, as the Activity Result API requires registration before the
        // activity starts.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(10, this));

        // Clears the field when its whole text is "0" or "-", so an amount cannot begin with a
        // zero or a minus sign; "10" is kept because only the complete text is compared.
        amountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    if (s.toString().equals("0") || s.toString().equals("-")) {
                        amountField.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        openAvailable = getIntent().getStringExtra("open_av");
        String url = ApiHelper.apiUrl;
        getString(R.string.bet);
        // timing keeps its empty default unless the extra is present.
        if (getIntent().hasExtra("timing")) {
            timing = getIntent().getStringExtra("timing");
        }
        SharedPreferences db = getSharedPreferences("cuevasoft", MODE_PRIVATE);
        game = getIntent().getStringExtra("game");
        market = getIntent().getStringExtra("market");
        validNumbers = getIntent().getStringArrayListExtra("list");
        // Underscores are dropped, not replaced with spaces: "day_one" becomes "DAYONE, All In One
        // Bulk".
        titleView.setText(market.replace("_", "").toUpperCase(Locale.ROOT) + ", All In One Bulk");
        // A marquee scrolls only when the view is selected and single-line, hence the next two
        // calls.
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleView.setSelected(true);
        titleView.setSingleLine(true);


        // Jodi games and timed launches have no open/close choice, so the spinner is hidden.
        if (game.equals("jodi") || getIntent().hasExtra("timing")) {
            typeSpinner.setVisibility(View.GONE);
        } else {
            ArrayList<String> bettingType = new ArrayList<>();
            // CLOSE is always offered and OPEN only when openAvailable is "1", so with "0"
            // position 0 is CLOSE.
            if (openAvailable.equals("1")) {
                bettingType.add("OPEN");
            }
            bettingType.add("CLOSE");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.simple_list_item_3, bettingType);
            typeSpinner.setAdapter(adapter);

            // With no open session, betType is forced to CLOSE and the close tab is styled as the
            // active one.
            if (openAvailable.equals("0")) {
                betType = 1;
                closeGameView.setTextColor(getResources().getColor(R.color.accent));
                closeGameView.setBackground(getResources().getDrawable(R.drawable.login_button_round));
                openGameView.setTextColor(getResources().getColor(R.color.md_white_1000));
                openGameView.setBackground(getResources().getDrawable(R.drawable.button_gray_round));
            }
        }

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Matches by the item's text rather than its position, because OPEN may be absent
                // from the list.
                betType = typeSpinner.getSelectedItem().toString().equals("OPEN") ? 0 : 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        openGameView.setOnClickListener(new BulkTabClickListener(this, 0));
        closeGameView.setOnClickListener(new SelectorClickListener(1, this));

        amountField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Amounts above ApiHelper.maxBetAmount are replaced by that value, which makes it the
            // upper bound. setText fires this watcher again with text no longer above it.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Amounts above ApiHelper.maxBetAmount are replaced by that value, which makes
                // it the upper bound. setText fires this watcher again with text no longer above
                // it.
                if (!amountField.getText().toString().isEmpty() && Integer.parseInt(amountField.getText().toString()) > ApiHelper.maxBetAmount) {
                    amountField.setText(ApiHelper.maxBetAmount + "");
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        numberField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // An entry is added automatically once the typed number appears in validNumbers,
                // without pressing add.
                if (!ScreenHelpers.isEmpty(numberField) && validNumbers.contains(numberField.getText().toString())) {
                    // An empty amount, or one below the minimum that BetHelpers.getStoredInt reads
                    // for "min_single_bet_amount", stops the add and leaves the number in place.
                    if (ScreenHelpers.isEmpty(amountField) || (BetHelpers.parseInt(amountField) < BetHelpers.getStoredInt(new StringBuilder(), ApiHelper.minBetAmount, "", db, "min_single_bet_amount"))) {
                        amountField.setError("Enter amount between " + BetHelpers.getStoredInt(new StringBuilder(), ApiHelper.minBetAmount, "", db, "min_single_bet_amount") + " - " + ApiHelper.maxBetAmount);
                        return;
                    } else if (numberField.getText().toString().length() == (game.equals("jodi") ? 2 : 3) && validNumbers.contains(numberField.getText().toString())) {
                        ArrayList<String> list = numberList;
                        BetHelpers.addText(numberField, list);
                        ArrayList<String> list2 = amountList;
                        BetHelpers.addText(amountField, list2);

                        if (game.equals("jodi")) {
                            typeList.add("");
                        } else {
                            // The type is fixed from betType at the moment of adding; later tab
                            // changes leave existing entries alone.
                            typeList.add(betType == 0 ? "OPEN" : "CLOSE");
                        }
                        BetListAdapter adapter = new BetListAdapter(numberList, amountList, typeList, AllInOneBulk.this);
                        BetHelpers.setLinearLayout(RecyclerView.VERTICAL, recyclerView);
                        recyclerView.setAdapter(adapter);

                        if (list.size() > 0) {
                            bottomBar.setVisibility(View.VISIBLE);
                        } else {
                            bottomBar.setVisibility(View.GONE);
                        }
                        BetHelpers.showCount(list, new StringBuilder(), "", bidNumberView);
                        totalSum = 0;
                        for (int i = 0; i < list2.size(); i++) {
                            totalSum += Integer.parseInt(list2.get(i));
                        }
                        ScreenHelpers.showTotal(new StringBuilder(), totalSum, "", totalAmountView);
                        // Clearing the number fires this watcher again with empty text, which the
                        // first check ignores.
                        numberField.setText("");
                    }
                }
            }
        });
        // Add and submit behaviour lives in listener classes, chosen by the integer code passed
        // with this activity.
        addButton.setOnClickListener(new ActionClickListener(this, 0));
        submitButton.setOnClickListener(new ClickDispatcher(2, AllInOneBulk.this));
    }
}
