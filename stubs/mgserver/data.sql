-- Data of the MG server stand-in.
CREATE TABLE accounts (id INT PRIMARY KEY, name VARCHAR(100), owner VARCHAR(100));
INSERT INTO accounts VALUES (1, 'ACCOUNT_ADMINISTRATION', 'administrator'), (2, 'ACCOUNT_EXCHANGE', 'administrator');

CREATE TABLE Note (ID INT IDENTITY PRIMARY KEY, Subject VARCHAR(255), Body VARCHAR(4000), ParentName VARCHAR(255), FkUserMailboxEmail VARCHAR(255));
INSERT INTO Note (Subject, Body, ParentName, FkUserMailboxEmail) VALUES ('Welcome', 'First note', 'Notes', 'administrator@corp.example');

-- Item IDs of the MG server are strings (SimpleExample reads them with getString).
CREATE TABLE Appointment (ID VARCHAR(255) DEFAULT RANDOM_UUID() PRIMARY KEY, Subject VARCHAR(255), Body VARCHAR(4000), StartDate TIMESTAMP, EndDate TIMESTAMP, FkUserMailboxEmail VARCHAR(255));
INSERT INTO Appointment (Subject, Body, StartDate, EndDate, FkUserMailboxEmail) VALUES
  ('Team meeting', 'Weekly', TIMESTAMP '2026-12-01 09:00:00', TIMESTAMP '2026-12-01 10:00:00', 'administrator@corp.example'),
  ('Review', 'Quarterly review', TIMESTAMP '2026-12-03 14:30:00', TIMESTAMP '2026-12-03 15:00:00', 'administrator@corp.example');

CREATE TABLE users (id INT PRIMARY KEY, name VARCHAR(100), email VARCHAR(255));
INSERT INTO users VALUES (1, 'jdoe', 'jdoe@corp.example'), (2, 'administrator', 'administrator@corp.example');
