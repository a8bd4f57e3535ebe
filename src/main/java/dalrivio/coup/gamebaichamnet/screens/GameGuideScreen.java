/*
 * Shows a how-to-play screen made of a background image, a title label, a login banner and six
 * game icons in two rows, plus a hidden loading panel. Each icon gets a listener built with this
 * screen and the icon itself. The Vietnamese rule texts are held as string fields. startGame picks
 * one of them by the numeric gameType that setGameType stores, then either opens a HelpDialog with
 * that text or swaps the text of the dialog already open. Each frame, render draws mainStage and
 * then overlayStage, and getInputProcessor sends input to overlayStage first, then mainStage, then
 * an InputHandler.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.input.InputHandler;
import dalrivio.coup.gamebaichamnet.dialog.HelpDialog;
import dalrivio.coup.gamebaichamnet.ui.LoadingPanel;
import dalrivio.coup.gamebaichamnet.ui.LoginBanner;

/**
 * game, mainStage, overlayStage and boardPanel are not declared here, so they come from
 * BaseGameScreen; this class fills those stages with actors, draws them and disposes them.
 */
public class GameGuideScreen extends BaseGameScreen {
    /**
     * Code of the game whose rules startGame shows. It starts at 0, which is none of the six codes
     * startGame handles, so setGameType has to store a valid code before startGame runs.
     */
    int gameType = 0;

    /**
     * The rules dialog. It is null until the first startGame call builds one. It is replaced by a
     * new HelpDialog whenever startGame finds it not showing, and reused while it is showing.
     */
    private HelpDialog game2;
    private String samRules = "Luật chơi Sâm \u00a0quy định số người chơi trong mỗi ván là từ 2 đến 4 người.\r\n" +
            "Mỗi người chơi sẽ được chia 10 lá khi bắt đầu ván bài.\r\n" +
            "Ở ván đầu tiên, người giữ quân bài nhỏ nhất trong bàn sẽ được đánh trước. Từ ván thứ 2 trở đi, người về nhất của ván trước sẽ giành được quyền đi đầu.\r\n" +
            "\u00a0\r\n" +
            "Thứ tự quân\r\n" +
            "Bài lẻ (rác): Là các quân bài đơn lẻ không nằm trong bộ nào được kể đến dưới dây. Trong luật chơi Sâm lốc, thứ tự các quân bài là 3, 4, 5, ..., J, Q, K, A, 2. Trong đó 3 là quân nhỏ nhất và 2 là quân lớn nhất.\r\n" +
            "Đôi: Là cặp bao gồm 2 quân bài cùng số. Đôi 3 là đôi nhỏ nhất và đôi 2 lớn nhất.\r\n" +
            "Sám: Bộ gồm 3 lá bài cùng số. Thứ tự lớn nhỏ tương tự như bài lẻ.\r\n" +
            "Tứ quý: Bộ gồm 4 là bài cùng số. Thứ tự nhỏ đến lớn cũng tính từ 3 đến 2.\r\n" +
            "Sảnh: Bộ gồm các quân bài có thứ tự liên tiếp. Độ dài của sảnh bắt buộc phải từ 3 lá trở lên. Độ lớn của sảnh được tính như sau: Sảnh nhỏ nhất bắt đầu từ 3, sảnh lớn nhất kết thúc bởi A. Ví dụ: \u00a0345 < ……< JQK < QKA (lưu ý không có sảnh KA2).\r\n" +
            "\u00a0\r\n" +
            "Các thuật ngữ trong luật chơi lốc\r\n" +
            "Ăn trắng: Được tính khi người chơi sở hữu bài có:\r\n" +
            "- Sảnh 10 lá (Sảnh Rồng).\r\n" +
            "- Tứ quý 2.\r\n" +
            "- Cả 10 lá bài cùng màu (không cần cùng chất hoàn toàn).\r\n" +
            "- 3 sám cô.\r\n" +
            "- 5 đôi.\r\n" +
            "Thứ tự ưu tiên báo: Sảnh Rồng > Tứ quý 2 > Cùng màu > 3 sám cô > 5 đôi.\r\n" +
            "\u00a0\r\n" +
            "\u00a0\r\n" +
            "Trong luật chơi Sâm, người đi sau sẽ lần lượt chặn bài người đi trước bằng quân bài/ bộ lớn hơn quân bài/bộ mà người đi trước đánh. Đôi chặn đôi, sám chặn sám, sảnh chặn sảnh (sảnh phải LỚN HƠN và có ĐỘ DÀI BẰNG sảnh của người đi trước mới có thể chặn).\r\n" +
            "Tứ quý bất kỳ có thể chặn được 2. Một tứ quý chỉ chặn được 1 quân 2.\r\n" +
            "Khi đánh ra một quân/ bộ mà không có ai trong bàn có thể chặn được, người chơi sẽ giành được cái cho lượt đi kế tiếp.\r\n" +
            "Không như luật chơi Tiến lên miền Nam là người chơi có thể về bằng bất cứ quân nào, trong Sâm lốc, nếu người chơi về nhất bằng quân 2 sẽ bị tính là \"Thối 2\".\r\n" +
            "Lưu ý: Nếu chỉ còn 1 quân bài trên tay, người chơi phải \"Báo\" cho cả làng. Người chơi trước của người vừa \"Báo\" sẽ phải bằng mọi giá chặn không cho người đó \"Về\" bằng cách phán đoán hoặc đánh ra con bài lớn nhất của mình. Nếu người đã \"Báo\" về nhất mà trên tay của người giữ cửa trên vẫn còn bài hoặc bộ lớn hơn nhưng không đánh ra thì người đó sẽ phải đền. Mức đền = Tổng số là bài mà tất cả người chơi còn + 2 + Tứ quý.\r\n";
    /**
     * Rules text for code 7. A \t after each leading dash indents the bullet lines, and the last
     * line has no trailing line break.
     */
    private String tienLenRules = "Cơ bản về tiến lên miền nam đếm lá\r\n" +
            "-\tBộ bài gồm có 52 lá bài, chia đều cho 4 người chơi. Mỗi người có 13 lá bài.\r\n" +
            "-\tLá bài có giá trị  theo thứ tự tăng dân là: 3, 4, 5, 6, 7, 8, 9, 10 J, Q, K, A, 2\r\n" +
            "-\tKhi so sánh 4 lá bài có cùng giá trị, lá bài có chất Bích là yếu nhất. Tiếp theo là Tép , Rô , Cơ .\r\n" +
            "-\tVòng đánh bài ngược chiều kim đồng hồ.\r\n" +
            "Sâu hơn về luật chơi:\r\n" +
            "-\tKhi bắt đầu người chơi nào có 3 Bích sẽ được đánh đầu tiên, từ  ván thứ 2 người nào nhất ván trước đó sẽ được đánh trước, nếu người nhất ván trước thoát ra khỏi bàn thì người về nhì sẽ được quyền đánh trước.\r\n" +
            "-\tKhi người chơi đánh ra 1 lá bài/ một nhóm bài, người tiếp theo phải bắt bằng một lá bài/một nhóm bài mạnh hơn. Nếu không bắt được thì gọi là bỏ qua và người đó sẽ bị mất lượt cho tới hết vòng.\r\n" +
            "-\tNếu người chơi đánh mà những người chơi khác không bắt được thì người chơi này có quyền đánh tiếp cây khác tùy ý.\r\n" +
            "\r\n" +
            "Kết thúc:\r\n" +
            "-\tVán bài sẽ kết thúc khi có người giải phóng được hết 13 cây.\r\n" +
            "-\tVán bài sẽ kết thúc sớm nếu như có người tới trắng (sẽ giải thích ở phần sau).\r\n" +
            "Các bộ bài: \r\n" +
            "-\tĐôi: 2 lá bài có cùng giá trị.\r\n" +
            "-\tSám cô: 3 lá bài có cùng giá trị\r\n" +
            "-\tSảnh: Một dây các lá bài có giá trị nối tiếp nhau. Quân 2 không bao giờ được nằm trong một Sảnh. Tối thiểu một sảnh phải có 3 quân bài trở lên.\r\n" +
            "-\tTứ Quý: 4 lá bài có giá trị giống nhau.\r\n" +
            "-\t3 đôi thông: 3 đôi có giá trị nối tiếp nhau.\r\n" +
            "-\t4 đôi thông: 4 đôi có giá trị nối tiếp nhau.\r\n" +
            "-\t5 đôi thông: 5 đôi có giá trị liên tiếp nhau.\r\n" +
            "-\t6 sảnh rồng: 1 dây các lá bài nối tiếp nhau từ 3 tới A.\r\n" +
            "Chặt “Heo”, “Hàng”:\r\n" +
            "“Chặt” là khái niệm để chỉ việc người chơi dùng những bộ kết hợp đặc biệt (“hàng”) để đem ra đánh “heo” hoặc “hàng” yếu hơn. Nếu bị chặt thì bị người thua sẽ bị tính tiền chặt như trường hợp bị thối. Chặt chồng là hành động chặt liên tiếp của người chơi thứ 3 trở đi.\r\n" +
            "-\t3 đôi thông chặt được một “heo”, và “chặt chồng” lên 3 đôi thông nhỏ hơn nó.\r\n" +
            "-\tTứ quý được chặt một “heo” hoặc một đôi “heo”, “chặt chồng” lên 3 đôi thông bất kì, “chặt chồng” lên tứ quý nhỏ hơn nó.\r\n" +
            "-\t4 đôi thông được chặt một “heo” hoặc một đôi “heo”, “chặt chồng” lên 3 đôi thông, “chặt chồng” lên tứ quý, “chặt chồng” lên 4 đôi thông nhỏ hơn nó.\r\n" +
            "Lưu ý: \r\n" +
            "-\tLần “Chặt chồng” cuối cùng là tổng kết tất cả các hành vi “chặt” trước đó. Người bị chặt sau cùng sẽ phải chịu toàn bộ tiền chặt của các hành động chặt trước đó.\r\n" +
            "“Úng (thối)” heo, hàng:\r\n" +
            "Khi ván chơi kết thúc, nếu người thua vẫn còn “heo” và “hàng”. Người đó sẽ phải trả thêm tiền cược cho người thắng, \r\n" +
            "Thắng “Tới trắng”:\r\n" +
            "Người chơi sẽ thắng “tới trắng” nếu có trên tay 1 trong các bộ đặc biệt sau đây:\r\n" +
            "-\tTứ quý heo: 2♥2♦2♣2♠. = 30 cược\r\n" +
            "-      Tứ quý 3: 3♥3♦3♣3♠.     = 30 cược\r\n" +
            "-       4 Sám                             = 40 cược\r\n" +
            "-\t6 đôi bất kì.                    = 50 cược\r\n" +
            "-\t5 đôi thông.:                   = 60 cược\r\n" +
            "-      Đồng màu:                      = 70 cược\r\n" +
            "-\tSảnh Rồng:                    = 80 cược\r\n" +
            "Khi có người thắng tới trắng, ván chơi dừng lại ngay. Người thắng trắng ăn tiền theo số lá kèm theo tiền thối bài của những người chơi khác.\r\n" +
            "Lưu ý :Nếu có  nhiều người  cùng có cược Ăn Trắng sẽ ưu tiên người được ăn trắng  theo thứ tự sau:\r\n" +
            "Sảnh rồng >   Đồng màu  > 5 Đôi Thông> 6 Đôi > 4 Sám> Tứ Quý 2 > Tứ Quý 3\r\n" +
            "Thua Cóng\r\n" +
            "-\tKhi ván bài kết thúc, người thua bị gọi là “thua cóng” nếu còn nguyên 13 lá bài trên tay. Người thua cóng sẽ bị nhân hai toàn bộ số lá bài bao gồm cộng dồn cả thối “heo”, “hàng”.\r\n" +
            "Cách tính thắng thua:\r\n" +
            "-\tVán chơi sẽ kết thúc ngay khi có người đánh hết toàn bộ 13 lá bài trên tay. Người đó cũng là người chiến thắng chung cuộc. Người chiến thắng sẽ ăn toàn bộ số tiền thua từ những người chơi khác tính như sau:\r\n" +
            " Số lá bài người chơi còn lại trên tay x mức cược bàn + mức phạt thối heo(hàng)\r\n" +
            "Đút mù: nếu bạn về nhất với quân bài sau cùng là quân 3 Bích, người chơi còn lại sẽ bị phạt mức cược gấp đôi cho mỗi lá bài mà họ đang còn";
    /**
     * Rules text for code 4. It ends with a \r\n, unlike the code 7 text, so the dialog may show a
     * trailing empty line.
     */
    private String phomRules = "Phỏm hay còn gọi là Tá Lả là trò chơi sử dụng bồ bài 52 lá. Số người chơi tối đa cho 1 bàn là 4 người, tối thiểu 2 người.\r\n" +
            "Các thuật ngữ trong game:\r\n" +
            "Phỏm: Là bộ gồm 3 quân bài trở lên có cùng chất và số liên tiếp nhau (phỏm dọc) hoặc bộ 3 quân bài khác chất trở lên nhưng cùng số (phỏm ngang). Phỏm cũng chia thành phỏm ăn (do ăn được mà có), phỏm tươi (lên bài có luôn), phỏm bốc (bốc lên tạo thành phỏm). Phỏm tươi và phỏm bốc gọi chung là phỏm tự nhiên.\r\n" +
            "Bài rác: Những lá bài lẻ không thuộc Phỏm nào.\r\n" +
            "Cạ: Là bộ đúng 2 quân bài có thể ghép với 1 quân nữa để thành phỏm, bao gồm: ● Cùng số ● Cùng chất và số liên tiếp hoặc lọt khe.\r\n" +
            "Ăn: Điều kiện để ăn được 1 quân (do cửa trên đánh ra) là trên tay có ít nhất 1 cạ có thể ghép với quân ăn để thành phỏm và trong cạ này không có quân bị trói. chú ý: Quân bài X được gọi là bị trói nếu như X đã nằm trong 1 phỏm ăn khác và nếu dùng X để ăn hoặc đánh thì cây đã ăn sẽ không nằm trong phỏm nào Ví dụ: Bài trên tay có Q Cơ 10 Cơ 9 Cơ. Khi ăn được J Cơ thì 10 cơ trở thành cây bị trói\r\n" +
            "Nọc: Các lá bài còn dư sau khi chia cho người chơi, thường úp giữa để bốc.\r\n" +
            "Móm: Kết thúc ván, người chơi không hạ được Phỏm nào thì gọi là Móm.\r\n" +
            "Ù: Khi tất cả 9 lá bài đều có phỏm và không còn bài rác.\r\n" +
            "Ăn chốt: Ăn bài người chơi trước ở lượt đánh cuối.\r\n" +
            "Đền: Trong lượt đánh cuối, nếu người chơi Ăn chốt của người ngồi trước thì bất kì người chơi nào sau lượt đánh của người đó Ù thì người chơi vừa ăn chốt sẽ bị đền. Người ăn chốt sau sẽ phải đền thay người ăn chốt trước. Lưu ý: Người chơi cũng bị tính là đền nếu bị ăn 3 lá bài liên tục. Người bị Đền sẽ Đền thay cho tất cả người khác. \r\n" +
            "Tái: Sau khi hạ bài, nếu trong bàn có người ăn, các quân bài đã đánh ra sẽ được chuyển chỗ và bạn được phép đánh thêm một lượt.\r\n" +
            "Gửi: Ở lượt cuối, nếu bài rác của bạn có thể kết nạp vào Phỏm của những người chơi đã hạ bài thì bạn có thể Gửi lá bài rác đó đi. Lá bài được gửi đi sẽ không bị tính điểm khi kết thúc ván.\r\n" +
            " \r\n" +
            "Cách chơi\r\n" +
            "Bắt đầu một ván Phỏm Tá lả, người chơi đánh đầu tiên sẽ được chia 10 lá bài, những người còn lại được chia 9 lá. Tất cả các lá bài dư được đặt ở giữa bàn, gọi là Nọc.\r\n" +
            "Người chơi đầu tiên sẽ đánh ra 1 lá bài (đánh theo chiều ngược kim đồng hồ). Người tiếp theo sẽ ăn lá bài đó nếu nó hợp với các lá bài đang có tạo thành Phỏm.\r\n" +
            "Nếu người tiếp theo không ăn lá bài đó thì sẽ phải bốc 1 lá bài trong Nọc.\r\n" +
            "Sau khi ăn bài/bốc bài, người chơi phải đánh ra 1 lá bài. Cứ tiếp tục như vậy cho đến hết vòng.\r\n" +
            "Theo luật chơi Phỏm, ván bài sẽ kết thúc khi trong bàn có 1 người chơi Ù. Nếu trong bàn không có ai Ù, sau 4 lượt ván bài sẽ kết thúc.\r\n" +
            "Nếu có người ăn tại lượt cuối cùng, một người sẽ được bốc thêm lần nữa, gọi là tái phỏm.\r\n" +
            "Khi đánh lượt cuối, người chơi phải hạ tất cả Phỏm mình đang có, sau đó gửi các lá bài có thể gửi vào Phỏm của những người chơi đã hạ bài rồi mới đánh quân cuối cùng. Các quân bài còn lại sẽ được giữ lại để tính điểm và xếp hạng khi kết thúc ván bài.\r\n";
    /**
     * Rules text for code 13. Sub-items are marked with "  +" instead of tabs, and the text has no
     * trailing line break.
     */
    private String liengRules = "- Bàn chơi Liêng gồm từ 2 đến 6 người. Mỗi người được chia 3 lá bài, các đối thủ sẽ hoàn toàn không biết lá bài nào của nhau.\r\n" +
            "- Trong ván chơi đầu tiên thì chủ bàn là người bắt đầu chơi trước, các ván tiếp theo thì người chơi ở lượt đầu tiên sẽ là người thắng ở ván trước.\r\n" +
            "- Tới lượt chơi của mình,  sẽ có 3 lựa chọn:\r\n" +
            "  + Tố: bài đẹp và muốn tố thêm để mức cược được tăng lên.\r\n" +
            "  + Theo: đồng ý mức cược bằng với mức cược của người chơi trước mình.\r\n" +
            "  + Úp: bài xấu và muốn bỏ cuộc ở ván đó.\r\n" +
            " \r\n" +
            "- Người nào có bộ bài cao nhất thì sẽ thắng số tiền cược ở trên bàn. Thứ tự từ mạnh đến yếu của các bộ bài trong Liêng như sau:\r\n" +
            " \r\n" +
            "Mạnh yêu của các bộ bài:\r\n" +
            "  + Sáp: 3 lá bài cùng số (ví dụ là 7,7,7), A là lớn nhất.\r\n" +
            "  + Liêng: 3 lá bài có số liên tiếp (ví dụ 9,10,J). Liêng mạnh nhất là Q,K,A và Liêng yếu nhất là A,2,3. Khi có 2 Liêng bằng nhau thì sẽ so sánh lá bài lớn nhất, nếu lá bài lớn nhất của 2 bên bằng nhau thì sẽ so sánh chất: Rô > Cơ >Tép (chuồn) > Bích.\r\n" +
            "  + Bộ đội (Ảnh): cả 3 lá bài đều là hình đầu người (J,Q,K). Khi có 2 Bộ đội thì sẽ so sánh lá bài lớn nhất, nếu lá bài lớn nhất của 2 bên bằng nhau thì sẽ so sánh chất: Rô > Cơ >Tép (chuồn) > Bích.\r\n" +
            "- Nếu bài của bạn không có Sáp, Liêng, Bộ đội thì sẽ tính điểm để so bài. 10,J,Q,K tính là 0 điểm. A tính là 1 điểm. Nếu tổng điểm bằng 10 thì tính là 0 điểm, tổng điểm lớn hơn 10 thì sẽ lấy số lẻ (ví dụ như 14 điểm thì sẽ tính là 4 điểm). Bài của ai có điểm lớn hơn sẽ thắng, nếu 2 bên có điểm bằng nhau thì sẽ so sánh lá bài lớn nhất, nếu lá bài lớn nhất của 2 bên bằng nhau thì sẽ so sánh chất: Rô > Cơ >Tép (chuồn) > Bích.";
    /**
     * Rules text for code 2. Each point sits on its own \r\n-terminated line, except the last one.
     */
    private String xitoRules = "-    Game xì tố có thể chơi từ 2 tới 6 người. Trò chơi sử dụng bộ bài tây nhưng loại bỏ các lá bài từ 2 đến 6. Như vậy có tổng số 32 lá bài. Trong đó 7 là lá bài thấp nhất. Át là lá bài cao nhất. Mỗi người lúc đầu được chia cho 2 lá bài. Người chơi sẽ phải lựa chọn một lá bài ngửa và giữ lại 1 lá bài tẩy (quân úp) chỉ có người đó được biết. Trong 2 vòng chơi kế tiếp, bắt đầu từ người Chơi thắng ván trước những người chưa bỏ cuộc nhận thêm 1 lá bài ngửa và từng người chơi thay phiên nhau cược tới vòng thứ 4 mỗi người chơi được chia thêm một lá bài tẩy và tiếp tục cược.\r\n" +
            "-    Sau khi cược xong vòng thứ tư, lá bài tẩy được lật ra, và tất cả những tay bài được so với nhau. Người nào có tay bài lớn nhất là người thắng cuộc. Trong trường hợp chỉ còn 1 người chưa bỏ cuộc, người đó thắng ván bài.\r\n" +
            "-   Mỗi người phải bỏ ra một số tiền ban đầu (bằng tiền cược của bàn) vào gà khi bắt đầu ván chơi mới.\r\n" +
                "Tại mỗi vòng chơi, khi đến lượt, người chơi có 4 lựa chọn:\r\n" +
            "-     Úp bỏ: bỏ ván chơi hiện tại (trong trường hợp bài yếu). Người úp bỏ chỉ mất tiền đã cược trong những lượt trước.\r\n" +
            "-    Theo: tiếp tục chơi, nếu như có người tố trước thì phải bỏ thêm tiền vào gà bằng với tiền người trước đã tố.\r\n" +
            "-    Tố: Bao gồm “Theo” và bỏ thêm tiền vào gà\r\n" +
            "-    Tố tất: Bỏ hết tiền của mình vào gà.\r\n" +
            "-    Vòng chơi sẽ kết thúc khi chỉ còn một người tiếp tục chơi trên bàn, hoặc không còn ai tố thêm nữa.";
    private String pokerRules = "Bộ bài để chơi Poker là bộ bài tây 52 lá\r\n" +
            "- Mỗi bàn chơi có từ 2-7 người chơi\r\n" +
            "- Người tố đầu tiên là chủ phòng trong trường hợp ván đầu tiên và người thắng ở ván trước trong những vãn tiếp theo\r\n" +
            "- Bắt đầu mỗi ván chơi, mỗi người chơi được chia 2 lá bài ( riêng)\r\n" +
            "- Sau đó lần lượt 5 lá bài(chung) tiếp theo sẽ được chia làm ba đợt và hiển thị trên bàn.\r\n" +
            "                Đợt đầu tiên sẽ là 3 lá, đợt thứ 2 và đợt chia cuối cùng, mỗi đợt là 1 lá.\r\n" +
            "                Và qua mỗi đợt đó, người chơi sẽ có quyền đặt cược, như vậy có 4 vòng cược cho các người chơi.\r\n" +
            "                Sau đó chọn 5 lá bài mạnh nhất để so sánh kết quả\r\n" +
            "- Các bộ bài trong Poker:\r\n" +
            "                + Thùng phá sảnh: Dây 5 lá bài liên tiếp đồng chất (ví dụ : Q♣ J♣ 10♣ 9♣ 8♣)\r\n" +
            "                + Tứ quý : có 4 quân bài đồng số (ví dụ : A♥ A♦ A♠ A♣)\r\n" +
            "                + Cù lũ : có 1 bộ 3 quân bài đồng số và  2 quân bài đồng số  khác (ví dụ : K♣ K♠ K♦ 9♥ 9♣)\r\n" +
            "                + Đồng chất : Năm lá bài đồng chất  (ví dụ : 7♠ Q♠ 10♠ K♠ A♠ )\r\n" +
            "                + Sảnh : Dây 5 lá bài liên tiếp không đồng chất (ví dụ : J♠ 10♦ 9♥ 8♣ 7♥)\r\n" +
            "                                                Đặ\u0323c biệt lá bài A có thể đượ\u0323c tính là lá bài to nhất của sảnh (đứng sau K trong sảnh 10JQKA) hoặc lá bài nhỏ nhấ\u0301t của sảnh ( đứng trước 2 trong sảnh A2345)\r\n" +
            "                + 3 Lá : Có 3 lá và chỉ 3 lá bài đồng số\r\n" +
            "                + Hai đôi : Có 2 đôi tương ứng với 2 quân bài có số khác nhau\r\n" +
            "                + Đôi : Có 2 và chỉ 2 là bài đồng số\r\n" +
            "                + Bài cao : 5 lá bài khác nhau,không liên tiếp, khác chất.\r\n" +
            "                Đặc biệt trong Poker không tính chất của lá bài ( vd: 910JQk ♠  có giá trị ngang với bài 910JQk♣)";

    /**
     * Only passes mainGame to BaseGameScreen. The actors are built later in show, not in the
     * constructor.
     */
    public GameGuideScreen(MainGame mainGame) {
        super(mainGame);
    }

    /**
     * Builds a new multiplexer on every call. InputMultiplexer hands each event to its processors
     * in the listed order and stops at the first one that reports it handled. So overlayStage gets
     * input before the icons on mainStage, and inputHandler only sees events that both stages
     * leave unhandled.
     */
    @Override
    public InputProcessor getInputProcessor() {
        // A new LoginScreen instance is created on every call, before any input arrives, and is
        // given to the handler together with game.
        InputHandler inputHandler = new InputHandler(game, new LoginScreen(game));
        return new InputMultiplexer(overlayStage, mainStage, inputHandler);
    }

    /**
     * Adds actors to mainStage in drawing order. An actor added later draws above the earlier ones
     * and is hit-tested before them.
     */
    @Override
    public void show() {

        Table tb = new Table();

        tb.setBackground(Assets.SkinHolder.skin.getDrawable("mini/background"));

        tb.setWidth(3130f);
        tb.setHeight(Screen2.height);
        // The guide background sits at the stage origin and is added first, so every later actor
        // draws over it.
        Image bg2 = new Image(Assets.SkinHolder.textures.guideBackground);
        bg2.setPosition(0, 0);
        mainStage.addActor(bg2);

        // Color takes a packed RGBA8888 int here, and the final FF byte makes the title fully
        // opaque.
        Label notice = new Label("HƯỚNG DẪN CHƠI GAME", Assets.SkinHolder.skin, "basaunang-font", new Color(0xF4FD02FF));
        notice.setWidth(852f);
        notice.setHeight(95f);
        // With wrapping on, the 852 width is where lines break. setFontScale(2) doubles the glyph
        // size but not that width, so the enlarged title breaks sooner than it would at scale 1.
        notice.setWrap(true);
        notice.setAlignment(Align.left);
        notice.setFontScale(2);
        notice.setPosition(750f, 500f);
        mainStage.addActor(notice);
        LoginBanner login = new LoginBanner();
        // 880 + 180 puts the banner's lower-left corner at x 1060, y 600, which is higher than the
        // title at y 500.
        login.setPosition(880 + 180, 600f);
        mainStage.addActor(login);
        // One variable is reused for all six icons. Each Image is added to the stage before the
        // variable is reassigned, so the stage keeps a reference to every icon.
        Image gameIcon;
        gameIcon = new Image(Assets.SkinHolder.skin.getDrawable("samloc-game"));
        // Setting the origin to the centre before scaling makes the 0.8 scale shrink the icon
        // around its middle rather than toward its lower-left corner. The position set afterward
        // still places the unscaled lower-left corner.
        gameIcon.setOrigin(Align.center);
        // The listener receives this screen and the icon; what happens on input is defined in the
        // listener class, and each icon below follows the same pattern with its own listener type.
        gameIcon.addListener(new Choice12Listener(this, gameIcon));
        gameIcon.setScale(0.8f);
        gameIcon.setPosition(692f, 250f);
        mainStage.addActor(gameIcon);

        // Top row: icons at x 692, 1035 and 1370, all at y 250. The column gaps are 343 and then
        // 335.
        gameIcon = new Image(Assets.SkinHolder.skin.getDrawable("tienlen-game"));
        gameIcon.setOrigin(Align.center);
        gameIcon.addListener(new Choice7Listener(this, gameIcon));
        gameIcon.setScale(0.8f);
        gameIcon.setPosition(1035f, 250f);
        mainStage.addActor(gameIcon);

        gameIcon = new Image(Assets.SkinHolder.skin.getDrawable("phom-game"));
        gameIcon.setOrigin(Align.center);
        gameIcon.addListener(new Choice4Listener(this, gameIcon));
        gameIcon.setScale(0.8f);
        gameIcon.setPosition(1370f, 250f);
        mainStage.addActor(gameIcon);

        // The bottom row starts at y 50 and reuses the first two column x values from the top row.
        gameIcon = new Image(Assets.SkinHolder.skin.getDrawable("lieng-game"));
        gameIcon.setOrigin(Align.center);
        gameIcon.addListener(new Choice13Listener(this, gameIcon));
        gameIcon.setScale(0.8f);
        gameIcon.setPosition(692f, 50f);
        mainStage.addActor(gameIcon);

        gameIcon = new Image(Assets.SkinHolder.skin.getDrawable("xito-game"));
        gameIcon.setOrigin(Align.center);
        gameIcon.addListener(new Choice2Listener(this, gameIcon));
        gameIcon.setScale(0.8f);
        gameIcon.setPosition(1035f, 50f);
        mainStage.addActor(gameIcon);

        gameIcon = new Image(Assets.SkinHolder.skin.getDrawable("poker"));
        gameIcon.setOrigin(Align.center);
        gameIcon.addListener(new Choice3Listener(this, gameIcon));
        // The poker drawable gets a smaller 0.55 scale. It is placed at x 1295, y 0, off the grid
        // the other five icons share.
        gameIcon.setScale(0.55f);
        gameIcon.setPosition(1295f, 0f);
        mainStage.addActor(gameIcon);
        // boardPanel is added last and starts hidden. When it is made visible, it draws over every
        // icon and is the first mainStage actor to receive hits.
        boardPanel = new LoadingPanel(this, false);
        boardPanel.setVisible(false);
        mainStage.addActor(boardPanel);
    }

    /**
     * Clears to opaque black every frame, then updates and draws mainStage before overlayStage, so
     * anything on overlayStage appears on top of the icons.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        mainStage.act(delta);
        // Each stage applies its own viewport right before it acts on GL. The GL viewport is
        // global state and the two stages may use different viewports, so skipping an apply would
        // draw a stage with the other stage's mapping.
        mainStage.getViewport().apply();
        mainStage.draw();
        overlayStage.act(delta);
        overlayStage.getViewport().apply();
        overlayStage.draw();
    }

    // game types: 2 xì tố, 3 poker, 4 phỏm, 7 tiến lên, 12 sâm, 13 liêng
    public void startGame() {
        // A closed dialog is built anew with the selected game's rules (its window is rebuilt on
        // each show anyway); an open one is reused. gameType has to be one
        // of the six codes listed above. Any other value, including the initial 0, matches no case
        // and leaves game2 null, and the isShowing call below then throws a NullPointerException.
        if (game2 == null || !game2.isShowing()) {
            // Example: with gameType 4 and no dialog yet, this builds a dialog holding phomRules.
            // Because that new dialog is not showing, the branch below then displays it.
            switch (gameType) {
                case 2:
                    game2 = new HelpDialog(mainStage, overlayStage, xitoRules, this);
                    break;
                case 3:
                    game2 = new HelpDialog(mainStage, overlayStage, pokerRules, this);
                    break;
                case 4:
                    game2 = new HelpDialog(mainStage, overlayStage, phomRules, this);
                    break;
                case 7:
                    game2 = new HelpDialog(mainStage, overlayStage, tienLenRules, this);
                    break;
                case 12:
                    game2 = new HelpDialog(mainStage, overlayStage, samRules, this);
                    break;
                case 13:
                    game2 = new HelpDialog(mainStage, overlayStage, liengRules, this);
                    break;
                default:
                    break;
            }
        }
        // A dialog that is not showing is displayed with setShown(true, true) and then marked
        // showing. A later call that finds isShowing true takes the else branch and keeps this
        // same instance.
        if (!game2.isShowing()) {
            game2.setShown(true, true);
            game2.setShowing(true);
        } else {
            // Example: the dialog is open with phomRules, then setGameType(12) and startGame run.
            // No new dialog is built, and the open one switches its text to samRules in place.
            switch (gameType) {
                case 2:
                    game2.setDescription(xitoRules);
                    break;
                case 3:
                    game2.setDescription(pokerRules);
                    break;
                case 4:
                    game2.setDescription(phomRules);
                    break;
                case 7:
                    game2.setDescription(tienLenRules);
                    break;
                case 12:
                    game2.setDescription(samRules);
                    break;
                case 13:
                    game2.setDescription(liengRules);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Disposes both stages before delegating to BaseGameScreen.dispose. After this, render must
     * not run again, because it acts on and draws these stages.
     */
    @Override
    public void dispose() {
        mainStage.dispose();
        overlayStage.dispose();

        super.dispose();

    }

    /**
     * Stores the code without a range check. The value is read only when startGame runs next, so
     * calling startGame first would use the previous or initial code.
     */
    public void setGameType(int i) {
        gameType = i;
    }


}
